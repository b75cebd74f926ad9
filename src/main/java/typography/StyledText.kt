package typography

import androidx.compose.ui.text.TextStyle

/** One entry of a type scale: the text style and the case change that goes with it. */
data class StyledText(val style: TextStyle, val transform: TextTransform)
