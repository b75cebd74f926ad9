package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * A text style of the app's type scale: the Compose [textStyle] that the text composables draw
 * with. ButtonSize keeps one for the label and one for the description; the account menu derives
 * a bold or regular variant of the body style through [withTextStyle].
 */
data class AppTextStyle(
    val textStyle: TextStyle,
) {
    companion object {
        /** [style] with its Compose text style replaced by [textStyle]. */
        fun withTextStyle(style: AppTextStyle, textStyle: TextStyle): AppTextStyle =
            style.copy(textStyle = textStyle)
    }
}
