package themes

import android.content.Context
import android.view.ContextThemeWrapper

/**
 * The Formation views' theme wrapping: the base context is wrapped in the component's own style so
 * that its defaults resolve whatever the caller's theme. The context and its parameter name are
 * the caller's not-null check, which Kotlin's own parameter check already makes here.
 */
object ThemeContexts {

    fun withThemedContext(@Suppress("UNUSED_PARAMETER") context: Context, @Suppress("UNUSED_PARAMETER") paramName: String, base: Context, themeResId: Int): Context {
        return ContextThemeWrapper(base, themeResId)
    }
}

/** This context wrapped in the given style. */
fun Context.contextThemeWrapper(themeResId: Int): Context = ContextThemeWrapper(this, themeResId)
