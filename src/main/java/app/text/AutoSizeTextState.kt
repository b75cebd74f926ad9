package app.text

import androidx.compose.ui.text.TextStyle

/**
 * The style that an auto-sizing text is drawn with. While the laid-out text overflows its width,
 * the style is copied with a smaller font size and the text is measured again.
 */
data class AutoSizeTextState(val style: TextStyle)
