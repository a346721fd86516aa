/*
 * Binds the check-box row layout, which has no variables. It maps five view slots, hands four of
 * them to the parent's fields and keeps one dirty-flag word. The constructor marks the binding
 * dirty, executeBindings only clears the flags, and hasPendingBindings reports whether they are
 * nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckBoxItemLayoutBinding extends CheckBoxItemBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        includedLayouts = null;
        // Each view id maps to its slot in the array that mapBindings returns. Slot 0 is the root
        // layout, so these ids use slots 1 to 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296400, 1);
        viewIdMap.put(2131296701, 2);
        viewIdMap.put(2131296356, 3);
        viewIdMap.put(2131296469, 4);
    }

    public CheckBoxItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: one for the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // With no variables to bind, running the bindings only clears the pending state.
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

    private CheckBoxItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is the check box, 1 the divider, 4 the
        // icon and 2 the label.
        super(bindingComponent, root, 0, (CheckBox) bindings[3], (View) bindings[1], (ImageView) bindings[4], (TextView) bindings[2]);
        // -1 until invalidateAll() sets it to 1.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag records this binding on root
        // before the first invalidateAll.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
