/*
 * Reacts to Play install state changes for an InAppUpdater. Once a download finishes, it asks the
 * manager to complete the update; on install, cancel or failure, it unregisters itself. It
 * unregisters only while the updater's listenerRegistered flag is set and then clears that flag,
 * so repeated terminal events do not unregister twice.
 */
package app.update

import android.util.Log
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Handles Play Core InstallState events for the in-app updater.
 */
class InstallStateListener(
    private val updater: InAppUpdater
) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        val manager = updater.appUpdate
        val listener = updater.installListener
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                // If completing fails, the listener removes itself; if it succeeds, the listener
                // stays registered until a terminal state arrives.
                try {
                    manager.completeUpdate()
                } catch (e: Exception) {
                    Log.e("InAppUpdate", "completeFlexibleUpdate failed", e)
                    if (updater.listenerRegistered) {
                        manager.unregisterListener(listener)
                        updater.listenerRegistered = false
                    }
                }
            }

            // Terminal states only; downloading and other states fall through unchanged.
            InstallStatus.INSTALLED, InstallStatus.CANCELED, InstallStatus.FAILED -> {
                if (updater.listenerRegistered) {
                    manager.unregisterListener(listener)
                    updater.listenerRegistered = false
                }
            }

            else -> Unit
        }
    }
}
