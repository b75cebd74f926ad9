package app.games.category

import androidx.compose.ui.unit.Dp

/**
 * The sizes of a brand theme that the screens read through BrandTheme.brandAssetLocal: icon
 * size, paddings, the spacing steps and the loading dots. Only the entries the screens read are
 * here; their values are not in the code (no game category builds one), so they come from
 * whoever provides brandAssetLocal.
 */
class BrandAssets(
    val iconSize: Dp,
    val padding: Dp,
    val contentPadding: Dp,
    val spacingSmall: Dp,
    val spacingMedium: Dp,
    val spacingLarge: Dp,
    val spacingExtraLarge: Dp,
    val dotSize: Dp,
    val dotSpacing: Dp,
) {
    /** [spacingMedium] as a number of dp (the troubleshooter's pieces write `medium.dp`). */
    val medium: Float get() = spacingMedium.value

    /** [spacingLarge] as a number of dp. */
    val large: Float get() = spacingLarge.value
}
