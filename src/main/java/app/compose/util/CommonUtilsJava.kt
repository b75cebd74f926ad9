package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/**
 * The composable helpers as compiled Java bodies call them, with an explicit composer
 * (PreviewContentLambda reads its texts through [getStringRes]).
 */
object CommonUtils {

    /** The string resource [resId] of the current composition (stringResource). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getStringRes(composer: Composer, resId: Int): String {
        val read: @Composable () -> String = { stringResource(resId) }
        return (read as (Composer, Int) -> String)(composer, 0)
    }
}
