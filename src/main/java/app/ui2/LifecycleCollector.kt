/*
 * Runs the troubleshooter's UI-state collection only while the activity is at least started, and
 * restarts it each time the activity returns to that state.
 */
package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cylanix.libs.location.errorlauncher.ui.GeolocationTroubleshooterActivity

object LifecycleCollector {
    suspend fun collect(activity: GeolocationTroubleshooterActivity) {
        // The block is cancelled when the lifecycle drops below STARTED and relaunched when it
        // reaches STARTED again; this call suspends until the lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ErrorStateCollector.collect(activity)
        }
    }
}
