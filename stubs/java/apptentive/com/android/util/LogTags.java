// Stand-in for Apptentive's apptentive.com.android.util.LogTags (the Alchemer / Apptentive feedback
// SDK, not served by any registry): the SDK's log tags. Only the one the app uses.
package apptentive.com.android.util;

public final class LogTags {

    public static final String GENERAL = "General";

    private LogTags() {
    }
}
