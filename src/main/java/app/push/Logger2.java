package app.push;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * The push SDK's logger. It writes to Logcat only while logs are on; PushInboxHandler turns them on
 * from the shared_logs_enabled and shared_admin_logs_enabled settings.
 */
public final class Logger2 {
    /** The application context of the SDK, or null when its settings could not be read. */
    public static WeakReference<Context> contextRef;
    public static boolean logsEnabled;
    /** Whether the intents that reach the SDK are logged too (shared_log_intents_enabled). */
    public static boolean intentLogsEnabled;

    private Logger2() {
    }

    public static void d(String tag, String message) {
        if (logsEnabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void log(String tag, String message) {
        if (logsEnabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void warn(String tag, String message) {
        if (logsEnabled) {
            Log.w(tag, String.valueOf(message));
        }
    }

    public static void logWarning(String tag, String message) {
        warn(tag, message);
    }

    public static void error(String tag, String message) {
        if (logsEnabled) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void error(Throwable e, String tag) {
        logError(e, tag, String.valueOf(e));
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    public static void logError(Throwable e, String tag) {
        logError(e, tag, String.valueOf(e));
    }

    public static void logError(Throwable e, String tag, String message) {
        if (logsEnabled) {
            Log.e(tag, String.valueOf(message), e);
        }
    }

    public static void logException(Throwable e, String tag) {
        logError(e, tag, String.valueOf(e));
    }
}
