/*
 * Holds the public views of a dialog-style layout: message text, list, three buttons and the
 * layouts around them. The constructor's parameter order is not the field order, so subclasses
 * must pass views in the order of the signature.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final Button negativeButton;
    public final Button neutralButton;
    public final Button positiveButton;
    public final LinearLayout buttonContainer;
    public final ListView listView;
    public final LinearLayout bottomContainer;
    public final LinearLayout topContainer;
    public final TextView messageText;

    /**
     * topContainer and bottomContainer come before the list and the buttons. Swapping two
     * arguments of the same type would still compile but bind the wrong views.
     */
    protected DialogButtonsBinding(Object obj, View view, int i, LinearLayout topContainer, LinearLayout bottomContainer, ListView listView2, Button positiveButton, Button negativeButton, Button neutralButton, LinearLayout buttonContainer, TextView messageText) {
        super(obj, view, i);
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.listView = listView2;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.buttonContainer = buttonContainer;
        this.messageText = messageText;
    }
}
