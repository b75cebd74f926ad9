/*
 * Feeds every event from the activity's view model stream to a RegionEventCollector built with the
 * initial region and the caller's scope, suspending while collection runs.
 */
package regions

import collectors.RegionEventCollector
import com.cylanix.libs.coremodules.regions.ui.RegionSelectorActivity
import kotlinx.coroutines.CoroutineScope

class RegionCollector(
    private val activity: RegionSelectorActivity,
    private val initialRegion: String?
) {
    suspend fun collect(scope: CoroutineScope) {
        activity
            .viewModel
            .events
            .collect(RegionEventCollector(activity, initialRegion, scope))
    }
}
