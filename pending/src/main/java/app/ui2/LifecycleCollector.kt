package app.ui2

import androidx.lifecycle.b
import com.cylanix.libs.location.errorlauncher.ui.GeolocationTroubleshooterActivity

object LifecycleCollector {
    /**
     * Runs the state collection inside the block passed to activity.b.
     */
    suspend fun collect(activity: GeolocationTroubleshooterActivity) {
        activity.b {
            ErrorStateCollector.collect(activity)
        }
    }
}
