/*
 * Stacks a RegionItem for each region inside one bordered, rounded box, with a divider between
 * neighbours, and forwards every tap to the same onRegionSelected callback. The box is padded at
 * the start, end and bottom, but not at the top.
 */
package app.compose.wrappers

import app.compose.util.ViewBindings
import app.games.category.BrandTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cylanix.libs.coremodules.regions.data.RegionData

import lists.StableList
import modifiers.Borders
import samples.RegionSamples

/**
 * Joins the two sample groups into one list, with the first group first.
 */
private val sampleRegions = RegionSamples . firstGroup + RegionSamples . secondGroup

@Composable
fun RegionList(
    regions: StableList<RegionData>,
    onRegionSelected: (RegionData) -> Unit,
    modifier: Modifier = Modifier
) {
    val paddedModifier = modifier
        . fillMaxWidth ( )
        . padding (
            start = ViewBindings . spacing ( ) . contentPadding,
            end = ViewBindings . spacing ( ) . contentPadding,
            bottom = ViewBindings . spacing ( ) . contentPadding,
        )
    Box(
        modifier = Borders . bordered (
            1,
            ViewBindings . colors ( ) . border,
            paddedModifier,
            RoundedCornerShape ( ViewBindings . spacing ( ) . cornerRadius ),
        )
    ) {
        Column {
            // The index is needed only to tell whether a divider follows this row.
            regions . forEachIndexed { index, region ->
                RegionItem(
                    region = region,
                    onRegionSelected = onRegionSelected,
                )
                // Dividers go only between rows, so three regions give two dividers, and one
                // region or an empty list gives none.
                if (index != regions . lastIndex) {
                    Divider(
                        color = BrandTheme . brandLocal . border,
                    )
                }
            }
        }
    }
}
