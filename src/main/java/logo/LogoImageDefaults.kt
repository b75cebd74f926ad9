package logo

import androidx.compose.ui.Modifier

/** What app.ui3.LogoImage uses by default. */
object LogoImageDefaults {
    /**
     * Added to the logo's modifier when the logo is chosen by the screen's density
     * (detectByDensity): it adds nothing of its own, the icon keeps its given size.
     */
    val detectedModifier: Modifier = Modifier
}
