package theming

import android.content.Context
import android.view.ContextThemeWrapper

/**
 * The Formation views' theme wrapping: the base context is wrapped in the component's own style so
 * that its defaults resolve whatever the caller's theme. The context and its parameter name are
 * the caller's not-null check, which Kotlin's own parameter check already makes here.
 */
object FactoryExtensions {

    fun withTheme(@Suppress("UNUSED_PARAMETER") context: Context, @Suppress("UNUSED_PARAMETER") paramName: String, base: Context, themeResId: Int): Context {
        return ContextThemeWrapper(base, themeResId)
    }
}
