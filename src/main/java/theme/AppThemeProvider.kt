package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.games.category.BrandAssets
import app.games.category.BrandTheme
import app.games.category.GameCategory

/**
 * The theme of the native screens that run in their own activity (region selector, geolocation
 * troubleshooter, age block): provides what their pieces read, the category's colour set and type
 * scale (the secondary set in [darkTheme], as BrandTheme.ProvideBrandTheme does), the brand sizes
 * and the app's colours, spacing and type styles, with the sizes and colours of res/values that the
 * container screen's theme (webview.WebViewScreen) takes.
 */
@Composable
fun AppTheme(category: GameCategory, darkTheme: Boolean, content: @Composable () -> Unit) {
    val small = dimensionResource(R.dimen.dp8)
    val medium = dimensionResource(R.dimen.dp16)
    CompositionLocalProvider(
        BrandTheme.brandLocal provides if (darkTheme) category.secondary else category.primary,
        BrandTheme.brandStyleLocal provides category.style,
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
            extraSmall = 4.dp,
            small = small,
            medium = medium,
            large = 24.dp,
            xLarge = 24.dp,
            xxLarge = 32.dp,
            padding = medium,
        ),
        LocalAppTypography provides AppTypography(body = TextStyle(fontSize = 16.sp)),
        content = content,
    )
}
