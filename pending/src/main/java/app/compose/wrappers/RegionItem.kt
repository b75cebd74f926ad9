/*
 * Draws one tappable row for a region. The region's name fills the remaining width and a small
 * fixed icon sits at the end, both in the theme's primary text color. Tapping anywhere on the row
 * passes that same region back through onRegionSelected.
 */
package app.compose.wrappers

import app.games.category.BrandTheme
import app.adapters.TextRenderer
import app.ui3.ComposeHelpers
import app.compose.util.Icon
import app.compose.util.IconSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cylanix.libs.coremodules.regions.data.RegionData

@Composable
fun RegionItem(
    region: RegionData,
    onRegionSelected: (RegionData) -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding, so the padded margin is tappable too and the whole row
    // reacts to a tap.
    Row(
        modifier = modifier
            . fillMaxWidth ( )
            . clickable { onRegionSelected ( region ) }
            . padding ( BrandTheme . brandAssetLocal . contentPadding ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text all the width the icon does not use, which pushes the icon to
        // the far end.
        Column(
            modifier = Modifier . weight ( 1f )
        ) {
            TextRenderer.text(
                region . regionName,
                style = BrandTheme . brandStyleLocal . body,
                color = BrandTheme . brandLocal . textPrimary,
            )
        }
        Icon(
            ComposeHelpers.painter( 2131231160 ),
            null,
            size = IconSize.Small,
            tint = BrandTheme . brandLocal . textPrimary,
        )
    }
}
