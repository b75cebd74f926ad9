/*
 * Rebuilds a LinkAnnotation.Url from the two-element list that LinkAnnotationUrlSaver makes: the
 * URL at index 0 must be non-null, and index 1 holds the saved styles.
 */
package app.saver

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.k_2

object LinkAnnotationUrlRestorer : (Any) -> LinkAnnotation.Url {
    fun restore(value: Any): LinkAnnotation.Url {
        val list = value as List<Any?>
        val savedStyles = list[1]
        // Saved styles of false or null give null styles; any other value goes to k_2.j_2.restore.
        return LinkAnnotation.Url(
            url = (list[0] as String?)!!,
            styles = if (savedStyles != false && savedStyles != null) k_2.j_2.restore(savedStyles) as TextLinkStyles? else null,
        )
    }

    override fun invoke(value: Any): LinkAnnotation.Url = restore(value)
}
