package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The troubleshooter texts (TroubleshooterContent) called with an explicit composer, as the
 * compiled preview bodies (PreviewContentLambda) call them.
 */
object Composables {

    /** TroubleshooterContent.TroubleshooterBody; bit 2 of [defaults] takes the default modifier. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun TroubleshooterBody(text: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            TroubleshooterContent.TroubleshooterBody(
                text,
                if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** TroubleshooterContent.TroubleshooterText. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun TroubleshooterText(text: String, modifier: Modifier?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { TroubleshooterContent.TroubleshooterText(text, modifier) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
