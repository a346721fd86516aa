/*
 * Exposes a frame layout and the included toolbar's binding as public fields for
 * FrameToolbarLayoutBinding to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameToolbarBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ToolbarBinding toolbarLayout;

    protected FrameToolbarBinding(Object obj, View view, int i, FrameLayout frameLayout2, ToolbarBinding toolbarBinding) {
        super(obj, view, i);
        this.frameLayout = frameLayout2;
        this.toolbarLayout = toolbarBinding;
    }
}
