/*
 * Checks that RuntimeLog writes under the tag "TRuntime." plus the given name, fills %-style
 * arguments into the message, and drops debug and info lines unless that tag is loggable.
 * ShadowLog records what was written.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RuntimeLogTest {

    @Test
    public void debugAndInfoReachTheLogOnlyWhenLoggable() {
        // Nothing made "TRuntime.Quiet" loggable, so this line must be dropped.
        RuntimeLog.logDebug("Quiet", "dropped %s", 1);
        assertTrue(ShadowLog.getLogsForTag("TRuntime.Quiet").isEmpty());

        // Only this tag becomes loggable, from DEBUG upward.
        ShadowLog.setLoggable("TRuntime.Loud", Log.DEBUG);
        RuntimeLog.logDebug("Loud", "received %s", "a.txt");
        // logDebugArgs also logs at DEBUG; it is entry 1 of the three checked below.
        RuntimeLog.logDebugArgs("Loud", "%s of %s", 1, 2);
        RuntimeLog.logInfo("Loud", "done %d", 3);
        assertEquals(3, ShadowLog.getLogsForTag("TRuntime.Loud").size());
        assertEquals("received a.txt", ShadowLog.getLogsForTag("TRuntime.Loud").get(0).msg);
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("TRuntime.Loud").get(1).type);
        assertEquals("done 3", ShadowLog.getLogsForTag("TRuntime.Loud").get(2).msg);
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("TRuntime.Loud").get(2).type);
    }
}
