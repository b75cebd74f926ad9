// Stand-in for Apptentive's apptentive.com.android.util.Log (the Alchemer / Apptentive feedback SDK,
// not served by any registry): the SDK's logger. Only what the app calls: e, written to the Android
// log under the SDK's tag.
package apptentive.com.android.util;

public final class Log {

    private Log() {
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e("Apptentive", "[" + tag + "] " + message, throwable);
    }
}
