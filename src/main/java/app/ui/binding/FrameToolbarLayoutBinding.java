/*
 * Binds a layout whose root container holds the included toolbar and a frame. Its own dirty word
 * is kept in step with the nested toolbar binding. invalidateAll invalidates both, executeBindings
 * clears its own flags and then runs the toolbar's bindings, and hasPendingBindings is true if
 * either side is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameToolbarLayoutBinding extends FrameToolbarBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final LinearLayout containerLayout;
    private long dirtyFlags;

    static {
        // Three slots. The include sits directly under slot 0, the root container, and its toolbar
        // binding takes slot 1; the frame gets slot 2 from the id map.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{2131493007});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296443, 2);
    }

    public FrameToolbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Clearing first and then running the toolbar's bindings keeps the nested binding in step
        // with this one in a single pass.
        executeBindingsOn(this.toolbarLayout);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Dirty if this binding's flags or the included toolbar's hasPendingBindings() is set.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The toolbar is invalidated too, so one full rebind refreshes both. Own flags are already
        // set when this call runs.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    private FrameToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (ToolbarBinding) bindings[1]);
        // -1 sets every bit. invalidateAll() at the end of the constructor sets it to 2.
        this.dirtyFlags = -1;
        this.containerLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared and the toolbar is registered as contained before
        // invalidateAll, which reaches into the toolbar.
        this.containerLayout.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }
}
