/*
 * Drives FolderDialogFragment over a folder tree made under Robolectric's external storage
 * directory, and checks AppUtils.listFolders and resolvePath directly. The @Before step creates
 * every folder it needs. mkdirs returns false when a folder already exists, so these folders must
 * be absent before each test.
 */
package com.velvedex.xposed.bluetoothToolkitFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FolderDialogFragmentTest {
    private final File storage = Environment.getExternalStorageDirectory();

    @Before
    public void makeFolders() throws Exception {
        StartApp.installSigningCertificate();
        for (String folder : new String[]{"Music/rock/live", "music2", "alpha", "Beta"}) {
            // "Music/rock/live" makes three nested levels in one call; the others are top-level
            // siblings used for the sort check.
            assertTrue(new File(storage, folder).mkdirs());
        }
    }

    /**
     * Finds the row by its text rather than a fixed position, since listFolders decides the order.
     * A name that isn't listed fails the test.
     */
    private static void tap(ListView list, String folder) {
        for (int position = 0; position < list.getCount(); position++) {
            if (folder.equals(list.getItemAtPosition(position))) {
                // The view is null because the picker's listener reads only the item at the
                // position.
                list.performItemClick(null, position, position);
                return;
            }
        }
        throw new AssertionError(folder + " is not listed");
    }

    @Test
    public void walksDownAndUpAndStoresTheChosenFolder() {
        FolderDialogFragment picker = Robolectric.buildActivity(FolderDialogFragment.class).setup().get();
        ListView list = picker.findViewById(R.id.listView);
        TextView title = picker.findViewById(R.id.headerText);
        // The starting path is the separator field's initial value.
        assertEquals("/", title.getText().toString());

        tap(list, "Music");
        tap(list, "rock");
        // Going down leaves no trailing separator. Position 1 holds the first subfolder because
        // ".." is always row 0 below the root.
        assertEquals("/Music/rock", title.getText().toString());
        assertEquals("live", list.getItemAtPosition(1));
        tap(list, "..");
        // Going up through ".." leaves a trailing separator, so the title reads "/Music/" rather
        // than "/Music".
        assertEquals("/Music/", title.getText().toString());

        // A folder that is gone by the time it is tapped leaves the path and the list as they were.
        assertTrue(new File(storage, "Music/rock/live").delete() && new File(storage, "Music/rock").delete());
        tap(list, "rock");
        assertEquals("/Music/", title.getText().toString());
        // The stale "rock" row is still shown, because only a successful open rebuilds the list.
        assertEquals("rock", list.getItemAtPosition(1));

        picker.findViewById(R.id.actionButton).performClick();
        // choose stores the displayed path as it is, trailing separator included.
        assertEquals("/Music/", AppUtils.getPreferences(picker).getString(picker.getString(R.string.key_app_folder), null));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void folderRules() throws Exception {
        // The order is not plain String order, where capitals come first. "Beta" sits between
        // "alpha" and "Music", and "Music" comes before "music2". The root gets no ".." row.
        assertEquals(Arrays.asList("alpha", "Beta", "Music", "music2"), AppUtils.listFolders("/"));
        // "Music", with no leading separator, still reaches the storage folder and lists ".."
        // first.
        assertEquals(Arrays.asList("..", "rock"), AppUtils.listFolders("Music"));
        assertThrows(FileNotFoundException.class, () -> AppUtils.listFolders("/missing"));
        assertEquals("/Music/rock", AppUtils.resolvePath("Music", "rock"));
        // ".." from "/Music/" climbs to "/", ignoring the trailing separator.
        assertEquals("/", AppUtils.resolvePath("/Music/", ".."));
    }
}
