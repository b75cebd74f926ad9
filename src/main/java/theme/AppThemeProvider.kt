package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.games.category.BrandAssets
import app.games.category.BrandTheme
import app.games.category.BrandTypography
import app.games.category.GameCategory
import app.theme.ViewBindings
import dimensions.Dimensions
import dimensions.LocalDimensions

/**
 * The theme of the native screens that run in their own activity (region selector, geolocation
 * troubleshooter, age block): provides what their pieces read, the category's colour set and type
 * scale (the secondary set in [darkTheme], as BrandTheme.ProvideBrandTheme does), the brand sizes,
 * the app's colours, spacing and type styles and the dialog theme (app.theme.ViewBindings: the
 * brand's background and text, the fd_ button colours, the bold 18 and 16 styles), with the sizes and colours of res/values that the
 * container screen (webview.WebViewScreen) takes too.
 */
@Composable
fun AppTheme(category: GameCategory, darkTheme: Boolean, content: @Composable () -> Unit) {
    val small = dimensionResource(R.dimen.dp8)
    val medium = dimensionResource(R.dimen.dp16)
    val token = if (darkTheme) category.secondary else category.primary
    val buttonBackground = colorResource(R.color.fd_primary)
    val buttonContent = colorResource(R.color.fd_badge_text)
    val divider = colorResource(R.color.surface_70)
    CompositionLocalProvider(
        BrandTheme.brandLocal provides token,
        BrandTheme.brandStyleLocal provides category.style,
        BrandTheme.brandTypographyLocal provides BrandTypography(
            title = category.style.bold18,
            body = category.style.regular16,
            caption = category.style.regular12,
        ),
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
            badgeBackground = colorResource(R.color.fd_badge_background),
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
        LocalDimensions provides Dimensions(indicatorSize = small),
        ViewBindings.LocalColors provides object : ViewBindings.Colors {
            override fun surface(): Color = token.background
            override fun textPrimary(): Color = token.textPrimary
            override fun buttonBackground(): Color = buttonBackground
            override fun buttonContent(): Color = buttonContent
            override fun iconTint(): Color = token.textPrimary
            override fun divider(): Color = divider
        },
        ViewBindings.LocalDimens provides ViewBindings.Dimens(cornerRadius = small, spacing = medium, spacingSmall = small),
        ViewBindings.LocalTypography provides ViewBindings.Typography(
            title = category.style.bold18,
            button = category.style.bold16.style,
        ),
        content = content,
    )
}
