/*
 * Binds the drawer layout, which includes the toolbar layout as a nested binding. Besides its own
 * dirty word, it forwards work to the toolbar binding. invalidateAll also invalidates the toolbar,
 * executeBindings runs the toolbar's bindings after clearing its own flags, and hasPendingBindings
 * checks both. The constructor registers the toolbar as a contained binding before the first
 * invalidateAll reaches it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerWithToolbarBinding extends DrawerBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final LinearLayout containerLayout;
    private long dirtyFlags;

    static {
        // Five slots in all. The include under slot 1, the container, is named "toolbar", goes to
        // slot 2 and is built from the given layout resource, which makes bindings[2] a
        // ToolbarBinding.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{2131493007});
        viewIdMap = new SparseIntArray();
        // The content frame and the drawer list take slots 3 and 4.
        viewIdMap.put(2131296443, 3);
        viewIdMap.put(2131296484, 4);
    }

    public DrawerWithToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // This runs after the flags are cleared, so the included toolbar is brought up to date in
        // the same pass.
        executeBindingsOn(this.toolbarLayout);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true if this binding's own flags or the toolbar's hasPendingBindings() is
            // set.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Own flags are set before the toolbar's invalidateAll() and before requestRebind()
            // run.
            this.dirtyFlags = 2;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    private DrawerWithToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the DrawerLayout root and slot 1 the inner container kept privately. The third
        // argument is 1 here, where the bindings without includes pass 0.
        super(bindingComponent, root, 1, (DrawerLayout) bindings[0], (FrameLayout) bindings[3], (ListView) bindings[4], (ToolbarBinding) bindings[2]);
        // -1 sets all 64 bits. The invalidateAll() call at the end replaces it with 2.
        this.dirtyFlags = -1;
        this.drawerLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // setContainedBinding(toolbarLayout) comes before invalidateAll(), which in turn calls
        // toolbarLayout.invalidateAll().
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }
}
