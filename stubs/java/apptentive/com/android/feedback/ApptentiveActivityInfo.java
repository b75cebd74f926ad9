// Stand-in for Apptentive's apptentive.com.android.feedback.ApptentiveActivityInfo (the Alchemer /
// Apptentive feedback SDK, not served by any registry): the callback through which the SDK asks the
// app for the activity that its interactions show over.
package apptentive.com.android.feedback;

import android.app.Activity;

public interface ApptentiveActivityInfo {

    Activity getApptentiveActivityInfo();
}
