package screens

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.ViewBindings
import regions.RegionEvent
import regions.RegionSelected
import regions.RegionSelectorState

/**
 * The region selector's screen (regions.regionScreenContent draws it inside the app theme).
 */
internal object ExecutorProvider {

    /**
     * The betting-availability text over the list of [state]'s regions; tapping a region reports
     * it to [action] as [RegionSelected]. The region [regionId] names (or, without one, the state's
     * selected region) is shown in bold. [rootView] is the host view when the screen is drawn in
     * one; the list itself doesn't use it.
     */
    @Composable
    fun RegionScreen(
        state: RegionSelectorState,
        action: (RegionEvent) -> Unit,
        rootView: View?,
        regionId: String?,
        bettingText: String?,
    ) {
        val colors = ViewBindings.colors()
        val spacing = ViewBindings.dimens().spacing
        val selected = regionId ?: state.selectedRegion
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.surface())
                .verticalScroll(rememberScrollState())
                .padding(spacing),
        ) {
            if (!bettingText.isNullOrEmpty()) {
                Text(text = bettingText, color = colors.textPrimary(), modifier = Modifier.padding(bottom = spacing))
            }
            state.regions.forEachIndexed { index, region ->
                Text(
                    text = region.regionName,
                    color = colors.textPrimary(),
                    fontWeight = if (region.region == selected) FontWeight.Bold else null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { action(RegionSelected(region)) }
                        .padding(vertical = spacing),
                )
                if (index != state.regions.lastIndex) {
                    Divider(color = colors.divider())
                }
            }
        }
    }
}
