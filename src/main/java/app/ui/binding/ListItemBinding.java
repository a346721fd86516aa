/*
 * Holds the title, subtitle, icon, list and action button of a list item. The constructor takes
 * titleText first and subtitleText last, so swapping the two TextView arguments would still
 * compile.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView iconImage;
    public final ListView itemList;
    public final TextView subtitleText;
    public final TextView titleText;

    protected ListItemBinding(Object obj, View view, int i, TextView titleText2, ImageView iconImage2, ListView listView, Button button, TextView subtitleText2) {
        super(obj, view, i);
        this.titleText = titleText2;
        this.iconImage = iconImage2;
        this.itemList = listView;
        this.actionButton = button;
        this.subtitleText = subtitleText2;
    }
}
