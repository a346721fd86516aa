/*
 * Exposes the title, list and action button of a list-with-button layout. The constructor takes
 * the list first, then the button, then the title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ListView listView;
    public final TextView titleText;

    protected ListButtonBinding(Object obj, View view, int i, ListView listView2, Button button, TextView textView) {
        super(obj, view, i);
        this.listView = listView2;
        this.actionButton = button;
        this.titleText = textView;
    }
}
