package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.cylanix.libs.coremodules.regions.data.RegionSelectorResponse
import regions.RegionEvent
import regions.RegionSelected
import regions.RegionSelectorNavigation
import regions.RegionSelectorState

/**
 * View model of the region selector. The activity fills [state] with the regions and the
 * availability text; the screen reports what the user does through [action].
 */
internal class CallbackRequest : ViewModel() {

    val state = MutableStateFlow(
        RegionSelectorState(
            regions = persistentListOf(),
            selectedRegion = null,
            shouldOpenExternalLink = false,
            bettingAvailabilityText = "",
        )
    )

    private val _events = MutableSharedFlow<RegionSelectorEvent>()
    val events: SharedFlow<RegionSelectorEvent> = _events

    fun action(event: RegionEvent) {
        when (event) {
            is RegionSelected -> {
                // The chosen region goes back to whoever presented the selector, then the
                // activity is told to finish.
                state.update { it.copy(selectedRegion = event.regionData.region) }
                RegionSelectorNavigation.setResult(RegionSelectorResponse(event.regionData.region))
                viewModelScope.launch { _events.emit(RegionSelectorEvent.RenderRegionList) }
            }
        }
    }
}
