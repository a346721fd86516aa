/*
 * Binds the image row layout, which has no variables. It maps three slots and passes the icon and
 * label to ImageItemBinding. One dirty word is set to 1 by invalidateAll, which also requests a
 * rebind; executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageItemLayoutBinding extends ImageItemBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        includedLayouts = null;
        // The icon goes to slot 1 and the label to slot 2; slot 0 is the RelativeLayout root,
        // making 3 slots in all.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296469, 1);
        viewIdMap.put(2131296701, 2);
    }

    public ImageItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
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
            // Any nonzero value counts as pending, so both the -1 set during construction and the
            // 1 from invalidateAll do.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Sets the single flag word, then asks ViewDataBinding to schedule a rebind that ends in
        // executeBindings clearing it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private ImageItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // -1 until invalidateAll() sets it to 1.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
