/*
 * Base binding type for the toolbar layout. It adds no fields, so other bindings hold their
 * included toolbar through this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    protected ToolbarBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
