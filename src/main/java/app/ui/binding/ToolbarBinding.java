package app.ui.binding;

import android.view.View;

import androidx.databinding.g_2;

/**
 * No view fields. The Toolbar is held only in the subclass's private field.
 */
public abstract class ToolbarBinding extends g_2 {
    protected ToolbarBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
