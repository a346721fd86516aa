/*
 * Exposes the drawer layout, its content frame, the drawer list and the binding of the included
 * toolbar as public fields, set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final ListView drawerList;
    public final DrawerLayout drawerLayout;
    public final ToolbarBinding toolbarLayout;

    protected DrawerBinding(Object obj, View view, int i, DrawerLayout drawerLayout, FrameLayout frameLayout, ListView listView, ToolbarBinding toolbarBinding) {
        super(obj, view, i);
        this.drawerLayout = drawerLayout;
        this.contentFrame = frameLayout;
        this.drawerList = listView;
        this.toolbarLayout = toolbarBinding;
    }
}
