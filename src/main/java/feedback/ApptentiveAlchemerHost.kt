/*
 * Holds the application and the Apptentive key and signature, and answers Apptentive's
 * current-activity query from activityRef.
 */
package feedback

import android.app.Activity
import android.app.Application
import apptentive.com.android.feedback.ApptentiveActivityInfo
import java.lang.ref.WeakReference

class ApptentiveAlchemerHost(
    val application: Application, val appKey: String?,
    val appSignature: String?
) :
    ConfigProvider, AlchemerInitializer, AlchemerWrapper, ApptentiveActivityInfo {

    var activityRef: WeakReference<Activity>? = null

    /**
     * Returns null when no activity is resumed or when the referenced activity has been garbage
     * collected.
     */
    override fun getApptentiveActivityInfo(): Activity? = activityRef?.get()

    companion object
}
