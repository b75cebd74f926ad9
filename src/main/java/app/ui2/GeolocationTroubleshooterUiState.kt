package app.ui2

import app.games.category.GameCategory
import troubleshooting.TroubleshooterScreen

/**
 * What the geolocation troubleshooter screen shows. [cskFlowState] holds while a location check
 * runs (from the start until the first result, and again after Try again); [errorState] is the
 * error screen of the latest failure; [isTroubleshooterDone] holds once the run has ended and its
 * result is being handed to the plug-in that launched the troubleshooter.
 */
data class GeolocationTroubleshooterUiState(
    val branding: GameCategory,
    val errorState: TroubleshooterScreen? = null,
    val cskFlowState: Boolean = true,
    val isTroubleshooterDone: Boolean = false,
) {
    /** The screen shows its progress indicator while a check runs. */
    val isLoading: Boolean
        get() = cskFlowState
}
