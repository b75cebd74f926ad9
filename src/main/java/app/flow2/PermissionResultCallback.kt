/*
 * Receives both activity results for LocationPermissionRequester and resumes every waiter of the
 * matching step; kind 0 handles the permission map and any other kind the settings result.
 */
package app.flow2

import android.Manifest
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlin.coroutines.resume

class PermissionResultCallback<O>(
    val owner: LocationPermissionRequester,
    val kind: Int
) : ActivityResultCallback<O> {
    override fun onActivityResult(o: O) {
        when (kind) {
            0 -> {
                // Permission dialog result
                val granted = o as Map<String, Boolean>
                val fineGrated = granted[Manifest.permission.ACCESS_FINE_LOCATION] == true
                val coarseGranted = granted[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                // Both must be granted; for example, an approximate-only grant gives false, and a
                // missing key counts as not granted.
                val allGranted = fineGrated && coarseGranted
                owner.permissionWaiters.forEach {
                    it.resume(allGranted)
                }
                // Clearing after resuming means the next request waits for a fresh result.
                owner.permissionWaiters.clear()
            }
            else -> {
                // Settings dialog result
                val activityResult = o as ActivityResult
                // Only RESULT_OK counts; cancelling the dialog resumes the waiters with false.
                val isSuccess = activityResult.resultCode == Activity.RESULT_OK
                owner.settingsWaiters.forEach {
                    it.resume(isSuccess)
                }
                owner.settingsWaiters.clear()
            }
        }
    }
}
