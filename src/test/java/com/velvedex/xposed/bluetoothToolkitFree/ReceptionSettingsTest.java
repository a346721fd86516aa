/*
 * Tests the ReceptionSettingsFragment that Main shows at start. While unlicensed, its preferences
 * are disabled and open no dialog. The reception picker, reopened from a saved state, shows the
 * stored choice, survives activity recreation and stores a tapped row. settings() reads the
 * fragment from contentFrame, which holds it only while Home is shown.
 */
package com.velvedex.xposed.bluetoothToolkitFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import androidx.preference.Preference;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReceptionSettingsTest {

    private static ReceptionSettingsFragment settings(Main main) {
        return (ReceptionSettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    @Test
    public void thePreferencesAreLockedWhileUnlicensed() throws Exception {
        StartApp.installSigningCertificate();
        ReceptionSettingsFragment settings = settings(Robolectric.buildActivity(Main.class).setup().get());
        for (int key : new int[]{R.string.key_folder_root, R.string.key_reception_history, R.string.key_reception_end, R.string.key_app_folder}) {
            Preference preference = settings.findPreference(settings.getString(key));
            // A disabled Preference ignores performClick, so after the looper runs no dialog may
            // exist.
            assertFalse(preference.isEnabled());
            preference.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aReopenedPickerStoresTheTappedRowAndSurvivesRecreation() throws Exception {
        StartApp.installSigningCertificate();
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        // Stored choice 1 is what the picker must show as its checked row.
        AppUtils.getPreferences(controller.get()).edit().putInt("reception_opt", 1).apply();
        Bundle saved = new Bundle();
        saved.putBoolean("RECEPTION_DIALOG_STATE_KEY", true);
        // Calling this again with the saved flag under "RECEPTION_DIALOG_STATE_KEY" makes the
        // fragment reopen the picker, as after a restore.
        settings(controller.get()).onCreatePreferences(saved, null);
        shadowOf(Looper.getMainLooper()).idle();

        BottomSheetDialog picker = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The sheet opens fully expanded rather than peeking.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(picker.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getState());
        ListView rows = picker.findViewById(R.id.listView);
        assertEquals(3, rows.getCount());
        // Three choices, with the checked position equal to the stored value, so row positions and
        // stored numbers line up.
        assertEquals(1, rows.getCheckedItemPosition());

        // A recreated screen reopens the picker that was showing, and the old one is dismissed.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        BottomSheetDialog reopened = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertNotSame(picker, reopened);
        assertTrue(reopened.isShowing());

        rows = reopened.findViewById(R.id.listView);
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        // The tap stores the row's position at once, before any button is pressed.
        assertEquals(2, AppUtils.getPreferences(controller.get()).getInt("reception_opt", 0));
        reopened.findViewById(R.id.negative_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button closes the picker once the looper runs.
        assertFalse(reopened.isShowing());
    }
}
