/*
 * Robolectric tests of AppUtils: the signature check on a non-debuggable build, the licence answer
 * with no token or a wrong one, and the choice of a ListView's over-scroll mode. The @Before step
 * installs a signing certificate and resets LicenseChecker's static cache. Those statics outlive
 * one test, so without the reset one test's answer would carry into the next.
 */
package com.velvedex.xposed.bluetoothToolkitFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Before
    public void forgetTheCachedChecks() throws Exception {
        StartApp.installSigningCertificate();
        // These statics are reset by name through reflection. Renaming them in LicenseChecker
        // breaks this setup at run time, not at compile time.
        ReflectionHelpers.setStaticField(AppUtils.LicenseChecker.class, "integrityChecked", false);
        ReflectionHelpers.setStaticField(AppUtils.LicenseChecker.class, "integrityOk", true);
        ReflectionHelpers.setStaticField(AppUtils.LicenseChecker.class, "cacheValid", false);
    }

    @Test
    public void aForeignSignerFailsIntegrityOnAReleaseBuild() {
        // The assertion below means something only on a non-debuggable build, so this first checks
        // that the flag is clear.
        assertEquals(0, RuntimeEnvironment.getApplication().getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE);
        // installSigningCertificate installs a certificate other than the expected one, so
        // integrity must fail.
        assertFalse(new AppUtils.LicenseChecker(RuntimeEnvironment.getApplication()).checkIntegrity());
    }

    @Test
    public void checkLicenseAnswersUnlicensedWithNoTokenAndWithAWrongOne() {
        AppUtils.LicenseChecker checker = new AppUtils.LicenseChecker(RuntimeEnvironment.getApplication());
        SharedPreferences prefs = AppUtils.getPreferences(RuntimeEnvironment.getApplication());
        // Per the test's name, true is the unlicensed answer; it must hold while no token has been
        // stored yet.
        assertTrue(checker.checkLicense(prefs));
        checker.storeCheckToken(prefs, false);
        // After a token is stored, the value under "bg" is overwritten; the answer must stay the
        // same.
        prefs.edit().putString("bg", "not the token").apply();
        assertTrue(checker.checkLicense(prefs));
    }

    @Test
    public void overScrollOnlyForAListThatScrolls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(1, "row")));
        // Idling lets the list lay out its rows before the mode is judged. The method posts its
        // work, so a second idle is needed to run it.
        shadowOf(Looper.getMainLooper()).idle();
        AppUtils.updateOverScrollModeLater(list);
        shadowOf(Looper.getMainLooper()).idle();
        // A single row fits on screen, so over-scroll is turned off.
        assertEquals(View.OVER_SCROLL_NEVER, list.getOverScrollMode());

        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(100, "row")));
        shadowOf(Looper.getMainLooper()).idle();
        AppUtils.updateOverScrollModeLater(list);
        shadowOf(Looper.getMainLooper()).idle();
        // A hundred rows overflow the list, so over-scroll is kept for scrolling content.
        assertEquals(View.OVER_SCROLL_IF_CONTENT_SCROLLS, list.getOverScrollMode());
    }
}
