package app.ui2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.games.category.BrandTheme
import app.auth3.AppUtils
import troubleshooting.Troubleshooter as Troubleshooter2

// List item: the troubleshooter's header followed by a vertical gap of the theme padding.
fun TroubleshooterItemContent(
    troubleshooters: ArrayList<Troubleshooter2>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val entry = troubleshooters[index]
    TroubleshooterHeader(title = entry.title, message = entry.message)
    val dimens = BrandTheme.brandAssetLocal.current
    AppUtils.SetupLayoutNode(
        modifier = Modifier.height(dimens.padding)
    )
}
