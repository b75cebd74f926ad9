package app.ui2

import com.cylanix.libs.location.errorlauncher.ui.GeolocationTroubleshooterActivity
import jsbridge.EventCollector

/**
 * Collects the troubleshooter view model's state into the activity.
 */
object ErrorStateCollector {
    /**
     * Suspends for as long as uiState is collected. Each emission goes to an EventCollector built
     * with the activity and 1.
     */
    suspend fun collect(activity: GeolocationTroubleshooterActivity) {
        activity.viewModel.uiState.collect(EventCollector(activity, 1))
    }
}
