/*
 * Wraps android.util.Log so each message goes under a tag that starts with "TRuntime.". Every
 * public method first builds the tag through runtimeTag, then asks Log.isLoggable about that tag
 * at its level, and only then formats and writes the message. A disabled level therefore costs no
 * String.format call.
 */
package app.logging;

import android.os.Build;
import android.util.Log;

public abstract class RuntimeLog {

    /**
     * Joins parent and tag, then keeps only the first 0x17 (23) characters. For example,
     * "TRuntime." (9 chars) plus a 17-character tag gives 26 chars, which is cut to 23.
     */
    private static String concatTag(String parent, String tag) {
        String tag_name = parent + tag;
        if (tag_name.length() > 0x17) {
            tag_name = tag_name.substring(0, 0x17);
        }
        return tag_name;
    }

    public static void logDebug(String tag, String msg, Object arg) {
        String tag_name = runtimeTag(tag);
        if (Log.isLoggable(tag_name, Log.DEBUG)) {
            // String.format consumes arg only if msg has a matching specifier; with no specifier,
            // arg is silently dropped.
            Log.d(tag_name, String.format(msg, arg));
        }
    }

    public static void logDebugArgs(String tag, String msg, Object... args) {
        String tag_name = runtimeTag(tag);
        if (Log.isLoggable(tag_name, Log.DEBUG)) {
            Log.d(tag_name, String.format(msg, args));
        }
    }

    /**
     * Unlike the other methods, msg goes to Log.e unformatted, together with the throwable.
     */
    public static void logError(String tag, String msg, Throwable err) {
        String tag_name = runtimeTag(tag);
        if (Log.isLoggable(tag_name, Log.ERROR)) {
            Log.e(tag_name, msg, err);
        }
    }

    private static String runtimeTag(String tag) {
        // Below API level 26, Log.isLoggable rejects tags longer than 23 characters, so the tag is
        // truncated there; from 26 on, the full tag is used.
        if (Build.VERSION.SDK_INT < 26) {
            return concatTag("TRuntime.", tag);
        }
        return "TRuntime." + tag;
    }

    public static void logInfo(String tag, String msg, Object arg2) {
        String tag_name = runtimeTag(tag);
        if (Log.isLoggable(tag_name, Log.INFO)) {
            Log.i(tag_name, String.format(msg, arg2));
        }
    }

    public static void logWarning(String tag, String msg, Object arg2) {
        String tag_name = runtimeTag(tag);
        if (Log.isLoggable(tag_name, Log.WARN)) {
            Log.w(tag_name, String.format(msg, arg2));
        }
    }
}
