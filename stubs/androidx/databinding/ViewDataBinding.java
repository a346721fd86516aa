// Stand-in for the data-binding runtime's ViewDataBinding, which no registry serves: the base of
// the generated bindings, the walk that finds their views and includes, and inflation. Which
// binding belongs to which layout comes from the app's DataBinderMapperImpl.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;
    private ViewDataBinding containingBinding;

    /**
     * This stub drops component and localFieldCount; the library's constructor keeps the component
     * and sizes its observable-field listeners by localFieldCount.
     */
    protected ViewDataBinding(Object component, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Executes the pending bindings. */
    protected abstract void executeBindings();

    /** Whether bindings are pending. */
    public abstract boolean hasPendingBindings();

    /** Marks every binding pending and requests a rebind. */
    public abstract void invalidateAll();

    /** Requests a rebind: a contained binding asks its container, any other runs its own. */
    protected void requestRebind() {
        // This stub rebinds at once on the calling thread; the library's requestRebind schedules
        // the rebind for a later frame instead.
        if (containingBinding != null) {
            containingBinding.requestRebind();
        } else if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Runs a child binding's pending bindings. */
    protected static void executeBindingsOn(ViewDataBinding child) {
        if (child.hasPendingBindings()) {
            child.executeBindings();
        }
    }

    /** Holds a binding of an included layout. */
    protected void setContainedBinding(ViewDataBinding child) {
        child.containingBinding = this;
    }

    /** Tags the root with its binding. */
    protected void setRootTag(View root) {
        // This stub puts the binding in the view's plain tag, replacing any layout tag there; the
        // library stores it under its own tag id.
        root.setTag(this);
    }

    /** Inflates a layout and returns its binding. */
    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach, Object component) {
        View view = inflater.inflate(layoutId, parent, attach);
        if (attach) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return DataBinderMapperImpl.getDataBinder((DataBindingComponent) component, view, layoutId);
    }

    /**
     * Walks the view tree and puts each view at its index: the root at 0, a view tagged
     * "binding_N" at N, a view whose id viewIdMap holds at the mapped index, and the binding of a
     * layout that includes name inside a view at that include's index.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int count, IncludedLayouts includes, SparseIntArray viewIdMap) {
        Object[] bindings = new Object[count];
        mapBindings(component, root, bindings, includes, viewIdMap, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewIdMap, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewIdMap != null && view.getId() != View.NO_ID) {
            index = viewIdMap.get(view.getId(), -1);
        }
        if (index >= 0) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            if (index < 0 || includes == null || !bindInclude(component, child, bindings, includes, index)) {
                mapBindings(component, child, bindings, includes, viewIdMap, false);
            }
        }
    }

    private static boolean bindInclude(DataBindingComponent component, View child, Object[] bindings, IncludedLayouts includes, int parentIndex) {
        Object tag = child.getTag();
        String[] layouts = includes.layouts[parentIndex];
        if (layouts == null || !(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            return false;
        }
        String name = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
        for (int k = 0; k < layouts.length; k++) {
            if (layouts[k].equals(name)) {
                bindings[includes.indexes[parentIndex][k]] = DataBinderMapperImpl.getDataBinder(component, child, includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    /** The layouts included inside the views of a binding, by the index of the view. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int count) {
            layouts = new String[count][];
            indexes = new int[count][];
            layoutIds = new int[count][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
