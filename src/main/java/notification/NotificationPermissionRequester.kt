/*
 * Asks for the notification permission and suspends each caller until the result callback fires;
 * below Android 13 it answers true at once. Callers' continuations wait in a shared set that the
 * launcher callback drains, resuming all of them with the same result. The launcher is registered
 * in the constructor, so the object must be created before the activity is started.
 */
package notification

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import permission.PermissionManager as PermissionRequester

/**
 * Requests the `POST_NOTIFICATIONS` permission on Android 13+.
 *
 * On Android < 13 [requestPermission] resolves to `true` immediately.
 */
class NotificationPermissionRequester(activity: ComponentActivity) : PermissionRequester {

    private val pendingContinuations = CopyOnWriteArraySet<CancellableContinuation<Boolean>>()

    private val permissionLauncher: ActivityResultLauncher<String>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                pendingContinuations.forEach { it.resume(isGranted) }
                // Clearing stops a later result from resuming continuations that were already
                // resumed.
                pendingContinuations.clear()
            }
        } else null

    /**
     * Suspends until the permission result callback fires.
     * Returns `true` immediately on Android < 13.
     */
    override suspend fun requestPermission(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                continuation.resume(true)
            } else {
                pendingContinuations.add(continuation)
                // Each call launches its own request, and whichever result arrives first answers
                // every caller waiting at that moment.
                permissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
