package app.ui2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.games.category.BrandTheme
import androidx.compose.foundation.layout.Spacer
import app.ui2.TroubleshooterContent.TroubleshooterHeader
import troubleshooting.Troubleshooter as Troubleshooter2

// List item: the troubleshooter's header followed by a vertical gap of the theme padding.
fun TroubleshooterItemContent(
    troubleshooters: ArrayList<Troubleshooter2>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val entry = troubleshooters[index]
    TroubleshooterHeader(title = entry.title, description = entry.message, modifier = null)
    val dimens = BrandTheme.brandAssetLocal.current
    Spacer(
        modifier = Modifier.height(dimens.padding)
    )
}
