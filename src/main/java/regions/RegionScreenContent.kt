/*
 * Builds the region selector's composable content. It sets edge-to-edge system bars, collects the
 * view model state, and renders the region screen inside the app theme, passing the view model's
 * action as the callback.
 */
package regions

import android.os.Build
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.toArgb
import com.cylanix.libs.coremodules.regions.ui.RegionSelectorActivity
import screens.ExecutorProvider
import theme.AppTheme
import app.games.category.BrandTheme.brandLocal as LocalThemeColors
import app.games.category.GameCategory as ThemeConfig

internal fun regionScreenContent(
    activity: RegionSelectorActivity,
    themeConfig: ThemeConfig,
    regionId: String?,
    bettingText: String?,
): @Composable () -> Unit = {
    val systemBarColor = LocalThemeColors.current.systemBar()
    // Above API 34 both system bars get a dark style in the theme's system bar colour
    if (Build.VERSION.SDK_INT > 34) {
        activity.enableEdgeToEdge(
            SystemBarStyle.dark(systemBarColor.toArgb()),
            SystemBarStyle.dark(systemBarColor.toArgb()),
        )
    } else {
        // At API 34 and below the default edge-to-edge styles apply, and the theme colour is not
        // used.
        activity.enableEdgeToEdge()
    }
    val state = activity.viewModel.state.collectAsState()
    AppTheme(themeConfig, false) {
        // Each state emission recomposes this call with the latest value, and rootView is always
        // passed as null.
        ExecutorProvider.RegionScreen(
            state = state.value,
            action = activity.viewModel::action,
            rootView = null,
            regionId = regionId,
            bettingText = bettingText,
        )
    }
}
