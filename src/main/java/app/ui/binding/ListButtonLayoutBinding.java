/*
 * Binds the list-with-button layout, which has no variables, by mapping four slots onto the three
 * public views plus a private root. Rebinding is tracked by one dirty word: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings tests it for nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListButtonLayoutBinding extends ListButtonBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        // Title, list and button go to slots 1, 2 and 3; with the LinearLayout root in slot 0,
        // that makes the 4 slots passed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296719, 1);
        viewIdMap.put(2131296493, 2);
        viewIdMap.put(2131296604, 3);
    }

    public ListButtonLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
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
        requestRebind();
    }

    private ListButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes listView, slot 3 actionButton and slot 1 titleText, matching the map
        // above.
        super(bindingComponent, root, 0, (ListView) bindings[2], (Button) bindings[3], (TextView) bindings[1]);
        // -1 until invalidateAll() sets it to 1.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
