package webview

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.games.category.BrandAssets
import app.games.category.BrandTheme
import app.games.category.GameCategory
import dimensions.Dimensions
import dimensions.LocalDimensions
import splash.showSplash
import theme.AppColors
import theme.AppSpacing
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppSpacing
import theme.LocalAppTypography

/**
 * The container screen (WebViewActivity's content): the splash while the view model has no URL
 * yet, then the web content with the safe-area bars (StatusBarsContent). Every event of the
 * screen goes to [WebViewModel.onAction]. A back press that reached the screen is acknowledged
 * once the screen has acted on it; when the web view has no history left the activity finishes.
 *
 * [isFullScreen] keeps the coloured safe-area bars off; [safeAreaColorTop] and
 * [safeAreaColorBottom] are their colours ("#RRGGBB", blank for none).
 */
@Composable
fun WebViewScreen(
    viewModel: WebViewModel,
    isFullScreen: Boolean,
    safeAreaColorTop: String,
    safeAreaColorBottom: String,
) {
    val state by viewModel.exposedState.collectAsState()
    val activity = LocalContext.current as? Activity

    ContainerTheme(state.branding) {
        if (state.urlState is Initial) {
            showSplash(state.splashScreenCopy, Modifier, state.secondaryLogoCopy)
        } else {
            StatusBarsContent(
                state,
                isFullScreen,
                safeAreaColorTop,
                safeAreaColorBottom,
                Modifier,
                viewModel::onAction,
                { activity?.finish() },
            ).invoke()
        }
    }

    LaunchedEffect(state.backPressedState) {
        if (state.backPressedState is BackPressedState.Warning) {
            viewModel.onAction(BackPressedAcknowledged)
        }
    }
}

/**
 * Provides what the splash, its loader and the screens below read: the brand's colour set and type
 * scale (as BrandTheme.ProvideBrandTheme does, the secondary set in dark mode), and plain sizes,
 * colours and text styles taken from res/values (splash_background, dp8, dp16).
 */
@Composable
private fun ContainerTheme(branding: GameCategory, content: @Composable () -> Unit) {
    val small = dimensionResource(R.dimen.dp8)
    val medium = dimensionResource(R.dimen.dp16)
    CompositionLocalProvider(
        BrandTheme.brandLocal provides if (isSystemInDarkTheme()) branding.secondary else branding.primary,
        BrandTheme.brandStyleLocal provides branding.style,
        BrandTheme.brandAssetLocal provides BrandAssets(
            iconSize = 24.dp,
            padding = medium,
            contentPadding = small,
            spacingSmall = small,
            spacingMedium = medium,
            spacingLarge = 24.dp,
            spacingExtraLarge = 32.dp,
            dotSize = small,
            dotSpacing = small,
        ),
        LocalAppColors provides AppColors(
            onSurface = colorResource(R.color.fd_badge_text),
            borderColor = colorResource(R.color.surface_70),
            backgroundColor = colorResource(R.color.splash_background),
            outline = colorResource(R.color.surface_70),
        ),
        LocalAppSpacing provides AppSpacing(
            extraSmall = 4.dp, small = small, medium = medium, large = 24.dp, xLarge = 24.dp, xxLarge = 32.dp,
            padding = medium,
        ),
        LocalAppTypography provides AppTypography(body = TextStyle(fontSize = 16.sp)),
        LocalDimensions provides Dimensions(indicatorSize = small),
        content = content,
    )
}
