/*
 * Binds the toolbar layout, whose only mapped view is the Toolbar root, and it has no variables.
 * It keeps one dirty word: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it. Bindings that include a toolbar call invalidateAll, hasPendingBindings and executeBindingsOn
 * on the nested instance, so these methods are also reached through those parents.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarLayoutBinding extends ToolbarBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final Toolbar toolbar;

    static {
        includedLayouts = null;
        // Both are null because the layout has no includes and no id-mapped views, so mapBindings
        // fills only slot 0.
        viewIdMap = null;
    }

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // When this binding is nested, requestRebind is reached from the parent's invalidateAll as
        // well as from direct calls.
        requestRebind();
    }

    private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // -1 until invalidateAll() sets it to 1 at the end of construction.
        this.dirtyFlags = -1;
        this.toolbar = (Toolbar) bindings[0];
        // The Toolbar is the root view, so its tag is cleared before setRootTag records this
        // binding on root.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
