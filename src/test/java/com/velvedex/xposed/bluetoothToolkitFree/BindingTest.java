/*
 * Inflates three layouts through their bindings and checks that each binding field is the very
 * view that findViewById returns from the root. That is what ViewDataBinding's walk over tags, id
 * map and includes must produce. Main supplies the inflater and context. The certificate is
 * installed first because Main builds a LicenseChecker at start.
 */
package com.velvedex.xposed.bluetoothToolkitFree;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.CheckBoxItemBinding;
import app.ui.binding.DrawerWithToolbarBinding;
import app.ui.binding.ImageItemBinding;
import app.ui.binding.ToolbarLayoutBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void bindingsHoldTheViewsOfTheirLayouts() throws Exception {
        StartApp.installSigningCertificate();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        LayoutInflater inflater = main.getLayoutInflater();
        FrameLayout parent = new FrameLayout(main);

        CheckBoxItemBinding row = CheckBoxItemBinding.inflate(inflater, parent, false);
        assertSame(row.getRoot().findViewById(R.id.checkBox), row.checkBox);
        assertSame(row.getRoot().findViewById(R.id.divider), row.divider);
        assertSame(row.getRoot().findViewById(R.id.iconImage), row.iconImage);
        assertSame(row.getRoot().findViewById(R.id.labelText), row.labelText);

        // With attach true the root becomes parent's first child, and the binding must still hold
        // that child as its root.
        ImageItemBinding header = ImageItemBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), header.getRoot());
        assertSame(header.getRoot().findViewById(R.id.iconImage), header.iconImage);
        assertSame(header.getRoot().findViewById(R.id.labelText), header.labelText);

        // inflateInternal returns an unattached tree, and DataBinderMapperImpl picks its binding
        // class from the root's tag.
        DrawerWithToolbarBinding screen = (DrawerWithToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, parent, false, null);
        // The toolbar is an included layout, so this field is a nested binding rather than a view.
        // Its root shares a parent with contentFrame.
        assertTrue(screen.toolbarLayout instanceof ToolbarLayoutBinding);
        assertTrue(screen.toolbarLayout.getRoot() instanceof Toolbar);
        assertSame(screen.contentFrame.getParent(), screen.toolbarLayout.getRoot().getParent());
        assertSame(screen.getRoot().findViewById(R.id.contentFrame), screen.contentFrame);
        assertSame(screen.getRoot().findViewById(R.id.drawerList), screen.drawerList);
        // The drawer layout is the root itself, so the field and getRoot are the same object.
        assertSame(screen.getRoot(), screen.drawerLayout);
    }
}
