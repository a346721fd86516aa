/*
 * Declares the public views of a check-box row (check box, divider, icon and label) and static
 * inflate methods that build the row from its layout resource. CheckBoxItemLayoutBinding fills
 * these fields from the views it maps.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final View divider;
    public final ImageView iconImage;
    public final TextView labelText;

    /**
     * Each view argument is stored as given, while obj and i go unchanged to ViewDataBinding.
     */
    protected CheckBoxItemBinding(Object obj, View view, int i, CheckBox checkBox2, View divider2, ImageView iconImage2, TextView labelText2) {
        super(obj, view, i);
        this.checkBox = checkBox2;
        this.divider = divider2;
        this.iconImage = iconImage2;
        this.labelText = labelText2;
    }

    /**
     * component goes straight to ViewDataBinding.inflateInternal. The short overload below passes
     * null.
     */
    public static CheckBoxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the inflated layout yields a CheckBoxItemBinding; any other binding
        // type throws ClassCastException here.
        return (CheckBoxItemBinding) ViewDataBinding.inflateInternal(inflater, 2131492919, root, attachToRoot, component);
    }

    public static CheckBoxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
