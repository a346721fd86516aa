/*
 * Declares the icon and label fields of an image row and static inflate methods that build the row
 * from its layout resource, optionally under a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView labelText;

    protected ImageItemBinding(Object obj, View view, int i, ImageView iconImage2, TextView labelText2) {
        super(obj, view, i);
        this.iconImage = iconImage2;
        this.labelText = labelText2;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding from inflateInternal, cast to this type. attachToRoot decides
        // whether the new view is added to root.
        return (ImageItemBinding) ViewDataBinding.inflateInternal(inflater, 2131492925, root, attachToRoot, component);
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
