/*
 * Binds the list item layout, which has no variables. It maps six slots onto the five public views
 * of ListItemBinding plus a private root. One dirty word is set to 1 by invalidateAll, which also
 * requests a rebind, and is cleared by executeBindings; hasPendingBindings reports whether it is
 * nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemLayoutBinding extends ListItemBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        // These ids fill slots 1 to 5; the root takes slot 0, for six slots in total.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296719, 1);
        viewIdMap.put(2131296493, 2);
        viewIdMap.put(2131296458, 3);
        viewIdMap.put(2131296387, 4);
        viewIdMap.put(2131296604, 5);
    }

    public ListItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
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

    private ListItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes in as titleText and slot 1 as subtitleText; slot 3 is the icon, 2 the list
        // and 5 the button.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[3], (ListView) bindings[2], (Button) bindings[5], (TextView) bindings[1]);
        // -1 until invalidateAll() sets it to 1.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
