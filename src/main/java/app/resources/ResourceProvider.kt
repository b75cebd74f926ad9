package app.resources

import android.content.Context
import androidx.annotation.StringRes

/**
 * The app's string resources as the wallet reads them (page titles, dialog texts, the wallet
 * event log's templates).
 */
class ResourceProvider(private val context: Context) {

    /** The string of [resId]. */
    fun getString(@StringRes resId: Int): String = context.getString(resId)

    /** The string of [resId] formatted with [formatArgs]. */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        context.getString(resId, *formatArgs)
}
