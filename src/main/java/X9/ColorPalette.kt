package X9

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ViewBindings

/** The theme's colours as the auth helpers read them, from the app theme in force (theme.AppTheme). */
object ColorPalette {

    /** The divider colour of the theme in force. */
    val divider: Color
        @Composable get() = ViewBindings.colors().divider()
}
