package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import typography.StyledText
import typography.TextTransform

/**
 * The app-wide theme that the splash and the menu read through appColors(), appSpacing() and
 * appTypography(). Only the entries those screens read are here. The values themselves are not
 * in the code: a screen gets them from whoever provides the locals below, and reading one with
 * no provider fails, as BrandTheme.brandStyleLocal does.
 */
class AppColors(
    val onSurface: Color,
    val borderColor: Color,
    val backgroundColor: Color,
    val outline: Color,
    /** The badges' background (fd_badge_background), behind [onSurface] text. */
    val badgeBackground: Color,
) {
    /** The screen background, as [backgroundColor] (the troubleshooter header's name). */
    val background: Color get() = backgroundColor

    /** The text over the background, as [onSurface]. */
    val textPrimary: Color get() = onSurface

    /** The amount badge's text (app.auth3.AmountText), as [onSurface]. */
    fun amountTextColor(): Color = onSurface

    /** The amount badge's background, as [badgeBackground]. */
    fun amountBackground(): Color = badgeBackground

    /** The account menu's session card (app.screens.BindViewModel), on the screen background. */
    val cardSurface: Color get() = backgroundColor

    /** Behind the account menu's loading indicator (app.screens.DisplayInfoCard), the screen background. */
    val indicatorBackground: Color get() = backgroundColor

    /** The account menu's footer card (app.screens.ActionSection), the screen background. */
    val cardBackground: Color get() = backgroundColor

    /** The footer card's HTML text, as [onSurface]. */
    val bodyText: Color get() = onSurface

    /** The links of the footer card's HTML text, as [onSurface]. */
    val linkText: Color get() = onSurface

    /** The account menu's loading spinner container (app.screens.LoadingIndicator), as [onSurface]. */
    val progressIndicator: Color get() = onSurface

    /** The outlined (secondary) button: on the screen's background, text and icon in [onSurface], border in [borderColor]. */
    val secondaryButtonBackground: Color get() = backgroundColor
    val secondaryButtonContent: Color get() = onSurface
    val secondaryButtonBorder: Color get() = borderColor
    val secondaryButtonIcon: Color get() = onSurface

    /** The disabled secondary button: content, border and icon in [outline]. */
    val secondaryButtonDisabledBackground: Color get() = backgroundColor
    val secondaryButtonDisabledContent: Color get() = outline
    val secondaryButtonDisabledBorder: Color get() = outline
    val secondaryButtonDisabledIcon: Color get() = outline

    /** The wallet card's background while loading: [badgeBackground] fading into [backgroundColor]. */
    val cardGradient: Brush get() = Brush.verticalGradient(listOf(badgeBackground, backgroundColor))

    /** The loading placeholders' shapes, as [outline]. */
    val placeholder: Color get() = outline
}

/** Spacing steps, from extraSmall to xxLarge, and the screens' padding. */
class AppSpacing(
    val extraSmall: Dp,
    val small: Dp,
    val medium: Dp,
    val large: Dp,
    val xLarge: Dp,
    val xxLarge: Dp,
    val padding: Dp,
) {
    /** The amount badge's corner radius, as [small]. */
    val cornerRadius: Dp get() = small

    /** Between the account menu's item cards (app.menu.showItemList), as [small]. */
    val itemSpacing: Dp get() = small

    /** The amount badge's padding beside its text, as [small]. */
    val paddingHorizontal: Dp get() = small

    /** The amount badge's padding above and below its text, as [extraSmall]. */
    val paddingVertical: Dp get() = extraSmall

    /** Around the account menu's cards, as [padding]. */
    val contentPadding: Dp get() = padding

    /** The account menu's card corners, as [small]. */
    val cardCornerRadius: Dp get() = small

    /** Beside the session card's row, as [medium]. */
    val rowPadding: Dp get() = medium

    /** Between a session card's label and its value, as [extraSmall]. */
    val valueIndent: Dp get() = extraSmall

    /** The footer card's shadow, as [extraSmall]. */
    val cardElevation: Dp get() = extraSmall

    /** Beside the footer card and its content, as [medium]. */
    val horizontalPadding: Dp get() = medium

    /** Below the footer card, as [small]. */
    val cardBottomPadding: Dp get() = small

    /** Above and below the footer card's content, as [small]. */
    val verticalPadding: Dp get() = small

    /** Between the footer card's logo and text, as [small]. */
    val rowSpacing: Dp get() = small

    /** The wallet card's names for the steps (read through appDimens()). */
    val spaceNone: Dp get() = 0.dp
    val spaceXSmall: Dp get() = extraSmall
    val spaceSmall: Dp get() = small
    val spaceMedium: Dp get() = medium
    val spaceLarge: Dp get() = large
}

class AppTypography(
    val body: TextStyle,
) {
    /** [body] as a type-scale entry (the troubleshooter header's text). */
    val bodyStyle: StyledText get() = StyledText(body, TextTransform.NONE)

    /** [body] in bold, the troubleshooter header's title. */
    val titleStyle: StyledText get() = StyledText(body.copy(fontWeight = FontWeight.Bold), TextTransform.NONE)

    /** The amount badge's text (app.auth3.AmountText), as [bodyStyle]. */
    val amountStyle: StyledText get() = bodyStyle

    /** Labels (the wallet card's footer CTA), as [body]. */
    val label: TextStyle get() = body
}

/** The app's sizes as numbers of dp, from the spacing in force (the troubleshooter header writes `regular.dp`). */
class AppDimensions(val small: Float, val regular: Float) {
    /** The account menu's item card (app.menu.MenuContent): its corners, as [small]. */
    val cornerRadius: Dp get() = Dp(small)

    /** Around the menu item card's header, as [regular]. */
    val contentPadding: Dp get() = Dp(regular)

    /** The menu item card's outline and its rows' dividers: a hairline of 1 dp. */
    val borderWidth: Dp get() = Dp(1f)
}

val LocalAppColors: ProvidableCompositionLocal<AppColors> =
    staticCompositionLocalOf { throw IllegalStateException("No app colors provided") }

val LocalAppSpacing: ProvidableCompositionLocal<AppSpacing> =
    staticCompositionLocalOf { throw IllegalStateException("No app spacing provided") }

val LocalAppTypography: ProvidableCompositionLocal<AppTypography> =
    staticCompositionLocalOf { throw IllegalStateException("No app typography provided") }

/**
 * The theme in force, read as AppTheme.spacing and AppTheme.colors, or with an explicit composer
 * (typography, colors and dimensions of a composer) as the decompiled composables read it.
 */
@OptIn(InternalComposeApi::class)
object AppTheme {
    val spacing: AppSpacing
        @Composable get() = LocalAppSpacing.current

    val colors: AppColors
        @Composable get() = LocalAppColors.current

    fun typography(composer: Composer): AppTypography = composer.consume(LocalAppTypography)

    fun colors(composer: Composer): AppColors = composer.consume(LocalAppColors)

    /** The sizes in force: the spacing. */
    fun dimensions(composer: Composer): AppSpacing = composer.consume(LocalAppSpacing)
}

/** The colours in force. */
@Composable
fun appColors(): AppColors = LocalAppColors.current

/** The spacing in force. */
@Composable
fun appSpacing(): AppSpacing = LocalAppSpacing.current

/** The sizes in force: small and regular are the spacing's small and medium steps. */
@Composable
fun appDimensions(): AppDimensions = LocalAppSpacing.current.let { AppDimensions(it.small.value, it.medium.value) }

/** The type styles in force. */
@Composable
fun appTypography(): AppTypography = LocalAppTypography.current
