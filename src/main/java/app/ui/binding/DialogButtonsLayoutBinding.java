/*
 * Binds the dialog layout with no variables, mapping nine slots onto the eight public views of
 * DialogButtonsBinding plus a private root. A single dirty word drives the rebinding. Construction
 * sets it, invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogButtonsLayoutBinding extends DialogButtonsBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        includedLayouts = null;
        // These ids fill slots 3 to 8. Slots 1 and 2, the top and bottom containers, are not
        // listed here; they are found through their view tags, which the constructor clears
        // afterwards.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296719, 3);
        viewIdMap.put(2131296493, 4);
        viewIdMap.put(2131296563, 5);
        viewIdMap.put(2131296622, 6);
        viewIdMap.put(2131296562, 7);
        viewIdMap.put(2131296604, 8);
    }

    public DialogButtonsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root, the two tagged containers and the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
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

    private DialogButtonsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the positive button, 5 the negative, 8 the neutral, 6 the button container and
        // 3 the message text.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (ListView) bindings[4], (Button) bindings[7], (Button) bindings[5], (Button) bindings[8], (LinearLayout) bindings[6], (TextView) bindings[3]);
        // -1 until invalidateAll() sets it to 1 at the end of construction.
        this.dirtyFlags = -1;
        this.topContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
