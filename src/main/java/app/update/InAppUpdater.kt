/*
 * Wraps a Play AppUpdateManager. startUpdateFlow launches an update of the given type through an
 * activity result launcher, logging instead of throwing if the launch fails. It also owns the
 * InstallStateListener and the listenerRegistered flag, which that listener reads and clears.
 */
package app.update

import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions

class InAppUpdater(internal val appUpdate: AppUpdateManager) {
    /**
     * The Play update manager, for callers that look up the update and start its flow themselves.
     */
    val appUpdateManager: AppUpdateManager get() = appUpdate

    /**
     * Read and cleared by InstallStateListener so that it unregisters only once.
     */
    internal var listenerRegistered = false

    /**
     * Built with this updater so it can reach appUpdate and unregister itself.
     */
    internal val installListener = InstallStateListener(this)

    fun startUpdateFlow(
        info: AppUpdateInfo,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        updateType: Int
    ) {
        val options = AppUpdateOptions.newBuilder(updateType).build()
        try {
            appUpdate.startUpdateFlowForResult(info, launcher, options)
        } catch (e: Exception) {
            Log.e("InAppUpdate", "startUpdate failed for type: $updateType", e)
        }
    }
}
