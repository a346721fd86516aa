/*
 * Maps an inflated layout root to a new binding object by the string tag on that root. It serves
 * both entry points in ViewDataBinding: inflateInternal for a whole layout, and the view walk for
 * a layout included inside another binding. The switch on the tag text is the only thing that
 * selects the class.
 */
package androidx.databinding;

import android.view.View;

import app.ui.binding.CheckBoxItemLayoutBinding;
import app.ui.binding.DialogButtonsLayoutBinding;
import app.ui.binding.DrawerWithToolbarBinding;
import app.ui.binding.FrameToolbarLayoutBinding;
import app.ui.binding.ImageItemLayoutBinding;
import app.ui.binding.ListButtonLayoutBinding;
import app.ui.binding.ListItemLayoutBinding;
import app.ui.binding.ToolbarLayoutBinding;

/**
 * What a data-binding compiler generates into an app: the binding class of each layout, found by
 * the tag that the layout's root carries.
 */
class DataBinderMapperImpl {

    /**
     * Only the root's tag decides the class; layoutId is read only for the error message. Each
     * call builds a fresh binding, so two calls on one root give two separate objects.
     */
    static ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        Object tag = root.getTag();
        // String.valueOf turns a missing tag into the text "null". That matches no case and
        // reaches the exception below, where a null switch subject would throw a
        // NullPointerException instead.
        switch (String.valueOf(tag)) {
            case "layout/drawer_item_0":
                return new CheckBoxItemLayoutBinding(component, root);
            case "layout/image_item_0":
                return new ImageItemLayoutBinding(component, root);
            case "layout/toolbar_0":
                return new ToolbarLayoutBinding(component, root);
            case "layout/activity_main_0":
                return new DrawerWithToolbarBinding(component, root);
            case "layout/frame_toolbar_0":
                return new FrameToolbarLayoutBinding(component, root);
            case "layout/dialog_buttons_0":
                return new DialogButtonsLayoutBinding(component, root);
            case "layout/list_button_0":
                return new ListButtonLayoutBinding(component, root);
            case "layout/list_item_0":
                return new ListItemLayoutBinding(component, root);
            default:
                // A root whose tag is not one of the eight listed layouts fails here, both for a
                // top-level inflate and for an include found during the walk.
                throw new IllegalArgumentException("No binding for layout " + layoutId + " with tag " + tag);
        }
    }
}
