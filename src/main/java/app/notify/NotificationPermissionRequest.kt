/*
 * Asks for the notification permission from the Activity the tracker currently holds, then
 * suspends on a deferred that reports only setup failures. Missing initialisation or a missing
 * Activity completes the deferred exceptionally, so the final await rethrows to the caller. On
 * Android 13 and later, an ungranted permission is either requested directly or first explained in
 * a dialog when the system says a rationale is due. The deferred completes as soon as the request
 * or dialog is launched, so the caller never waits for the user's answer.
 */
package app.notify

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import app.push.EventBuffer
import app.push.Logger2
import app.push.NoOpClickListener
import app.theme.createDeferred
import app.permission.PermissionDialogClickListener
import push.PushInboxHandler
import push.notifications.UmNotifications
import androidx.core.content.ContextCompat as ReceiverRegistrar

/**
 * Requests notification permission from the current Activity.
 */
suspend fun requestNotificationsPermission(manager: PayloadBuilder) {
    val umNotifications = manager.umNotifications

    val deferred = createDeferred<Unit>()

    if (UmNotifications.instance.context == null) {
        deferred.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please initialize before requestNotificationsPermissions."))
    } else {
        // The tracker, its reference and the reference's get() can each give null, and every one
        // of these cases takes the same failure path.
        val activity = umNotifications.activityTracker?.currentActivity?.get() as Activity?

        if (activity == null) {
            deferred.completeExceptionally(ActivityNotFoundException("Failed to retrieve activity."))
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permissions = EventBuffer.permissions
                val title = PushInboxHandler.notificationNote
                val message = PushInboxHandler.notificationHelpText

                try {
                    if (io.sentry.config.a_2.l(activity)) {
                        val sharedPrefsEditor = io.sentry.config.a_2.S(activity).edit()
                        sharedPrefsEditor.putBoolean("SHARED_NOTIFICATION_REQUESTED", true)
                        sharedPrefsEditor.apply()
                    }

                    // Only the first entry of permissions is checked, so the array needs at least
                    // one entry; if it is already granted, nothing is shown.
                    if (ReceiverRegistrar.checkSelfPermission(
                        activity,
                        permissions[0]
                    ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            permissions[0]
                        )
                        ) {
                            // The user's answer goes to the Activity's permission-result callback
                            // under request code 22, not back to this function.
                            ActivityCompat.requestPermissions(activity, permissions, 22)
                        } else {
                            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                            builder.setTitle(title)
                            builder.setMessage(message)
                            builder.setPositiveButton(
                                android.R.string.ok,
                                PermissionDialogClickListener(activity, permissions)
                            )
                            builder.setNegativeButton(
                                "Not now",
                                NoOpClickListener()
                            )
                            builder.show()
                        }
                    }
                } catch (e: NoSuchMethodError) {
                    // Only NoSuchMethodError is caught here; any other exception leaves the
                    // function before the deferred completes.
                    Logger2.d("j", e.message)
                }
            }

            deferred.complete(Unit)
        }
    }

    deferred.await()
}
