/*
 * Sends one menu-click analytics event: the shared payload, with page name, gets the menu's name,
 * category and position, then goes to launchTrack.
 */
package prirovo

import app.domain.AppDomain

internal class MenuClickAnalyticsJob(
    private val trackAnalyticsUseCase: TrackAnalyticsUseCase,
    private val context: AppDomain,
    private val eventName: String,
    private val menuName: String,
    private val category: String,
    private val position: Int
) {

    suspend fun run() {
        val payload = trackAnalyticsUseCase.buildTrackingPayload(includePageName = true).apply {
            put("Menu Name", menuName)
            put("Category", category)
            put("Position", position)
        }
        // run returns once tracking is launched in the use case's scope, not when it finishes.
        trackAnalyticsUseCase.launchTrack(context, eventName, payload)
    }

}
