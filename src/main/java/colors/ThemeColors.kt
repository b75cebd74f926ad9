package colors

import android.content.Context
import android.util.TypedValue
import androidx.compose.ui.graphics.Color

/** Colours of the activity's theme (app.ui3.resolveThemeLong). */
object ThemeColors {
    /** The colour that the theme attribute [attr] resolves to, packed as a Compose colour. */
    fun resolve(context: Context, attr: Int): Long {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return Color(value.data).value.toLong()
    }
}
