/*
 * Robolectric tests of Main: the first screen, the drawer rows and locked switches, a category's
 * MIME list, storing MIME switches, and the categories locked while unlicensed. Each test launches
 * Main on a tall w400dp-h1000dp screen, so the rows it touches are laid out and getChildAt finds
 * them. The helpers open the drawer and click a row, then idle while drawing frames, so slides and
 * posted work finish before the asserts.
 */
package com.velvedex.xposed.bluetoothToolkitFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class MainTest {
    private Main main;
    private ListView drawerList;
    private DrawerLayout drawerLayout;
    private SharedPreferences prefs;

    @Before
    public void launch() throws Exception {
        StartApp.installSigningCertificate();
        main = Robolectric.buildActivity(Main.class).setup().get();
        drawerList = main.findViewById(R.id.drawerList);
        // BindingTest shows the DrawerLayout is the binding's root, which is the drawer list's
        // parent.
        drawerLayout = (DrawerLayout) drawerList.getParent();
        prefs = AppUtils.getPreferences(main);
    }

    private void tapDrawer(int position) {
        // The drawer opens without animation, and the idle lays out the list before a row is
        // clicked.
        drawerLayout.openDrawer(Gravity.START, false);
        idle();
        // getChildAt indexes visible children, which match adapter positions only while the list
        // sits unscrolled at the top. Position 0 is the header.
        drawerList.performItemClick(drawerList.getChildAt(position), position, position);
        idle();
    }

    /** Runs what is posted, and draws frames so that the drawer's slide settles. */
    private void idle() {
        // A 1x1 canvas is enough: the draw only has to run the views' scroll steps that advance
        // the drawer's slide.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20; frame++) {
            // Twenty frames of 50 ms each give one second of clock time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    private ListView mimeList() {
        // showSection adds the MIME list as contentFrame's only child.
        return (ListView) ((FrameLayout) main.findViewById(R.id.contentFrame)).getChildAt(0);
    }

    private SwitchMaterial toggle(int row) {
        // Row numbers count visible children of the unscrolled list, so they are positions from
        // the top.
        return mimeList().getChildAt(row).findViewById(R.id.androidFilesystem);
    }

    private void tapMime(int row) {
        mimeList().performItemClick(mimeList().getChildAt(row), row, row);
        idle();
    }

    @Test
    public void startsAtHomeWithTheReceptionSettings() {
        // The first item is selected at start and gives the action bar its title.
        assertEquals("Home", main.getSupportActionBar().getTitle());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof ReceptionSettingsFragment);
    }

    @Test
    public void drawerRowsAndTheLockedSwitches() {
        // The 12 rows include the header, so the adapter's items sit at positions 1 to 11.
        assertEquals(12, drawerList.getCount());
        assertEquals("Home", drawerList.getItemAtPosition(1));
        // A null item is the divider row; the next check sees its divider view as visible.
        assertNull(drawerList.getItemAtPosition(2));
        assertEquals("All files", drawerList.getItemAtPosition(3));
        assertEquals("Unknown types", drawerList.getItemAtPosition(4));
        assertEquals("Application", drawerList.getItemAtPosition(5));
        assertEquals("Other", drawerList.getItemAtPosition(11));
        assertEquals(View.VISIBLE, drawerList.getChildAt(2).findViewById(R.id.divider).getVisibility());

        // The all-files row at position 3 is locked both as an adapter item and through its
        // checkbox.
        assertFalse(drawerList.getAdapter().isEnabled(3));
        assertFalse(drawerList.getChildAt(3).findViewById(R.id.checkBox).isEnabled());
        tapDrawer(3);
        tapDrawer(4);
        tapDrawer(2);
        // Tapping the locked rows stores nothing, and tapping the divider doesn't move the screen
        // away from Home.
        assertFalse(prefs.contains("all_files"));
        assertFalse(prefs.contains("PRF_ALLOW_UNKNOWN"));
        assertEquals("Home", main.getSupportActionBar().getTitle());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof ReceptionSettingsFragment);
    }

    @Test
    public void aCategoryShowsItsMimeListAndClosesTheDrawer() {
        // Position 6 is "Audio".
        tapDrawer(6);
        assertEquals("Audio", main.getSupportActionBar().getTitle());
        // A category selection passes last as true, so the drawer closes.
        assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
        ListView shown = mimeList();
        // Row 0 is the category's wildcard row and row 1 its first type.
        assertEquals("All audio types", ((TextView) shown.getChildAt(0).findViewById(R.id.appAndroidFilesystem)).getText());
        assertEquals("aac", ((TextView) shown.getChildAt(1).findViewById(R.id.appAndroidFilesystem)).getText());
        // The settings fragment was removed, not merely hidden.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.contentFrame));

        tapDrawer(6);
        assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
        // A second tap on the selected row only closes the drawer; getting the same ListView
        // instance shows the list was not rebuilt.
        assertSame(shown, mimeList());

        tapDrawer(1);
        assertEquals("Home", main.getSupportActionBar().getTitle());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof ReceptionSettingsFragment);
    }

    @Test
    public void aMimeSwitchStoresTheCheckedTypesAndTheWildcardLocksTheRest() {
        tapDrawer(6);
        tapMime(1);
        assertTrue(toggle(1).isChecked());
        // Turning row 1 on stores its full type, audio/aac, as the set's only entry.
        assertEquals(Collections.singleton("audio/aac"), prefs.getStringSet("mimetypesPrefs", null));

        tapMime(0);
        Set<String> stored = prefs.getStringSet("mimetypesPrefs", null);
        assertTrue(stored.contains("audio/*"));
        assertFalse(toggle(1).isChecked());
        assertFalse(toggle(1).isEnabled());
        assertFalse(mimeList().getAdapter().isEnabled(1));
        // A tap on a disabled row leaves the stored set unchanged.
        tapMime(2);
        assertEquals(stored, prefs.getStringSet("mimetypesPrefs", null));
    }

    @Test
    public void thePaidCategoriesAreLockedWhileUnlicensed() {
        // Positions 5, 8 and 11 are the categories this test expects locked while unlicensed. In
        // each, both switches are disabled and a tap stores no set.
        for (int position : new int[]{5, 8, 11}) {
            tapDrawer(position);
            assertFalse(toggle(0).isEnabled());
            assertFalse(toggle(1).isEnabled());
            tapMime(1);
            assertFalse(prefs.contains("mimetypesPrefs"));
        }
    }
}
