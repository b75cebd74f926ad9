/*
 * Rebuilds a clickable link annotation from a saved two-element list. The first entry becomes the
 * tag and must be non-null; the second holds saved styles, or false or null when there were none.
 * No interaction listener is restored.
 */
package app.saver

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.k_2

object ClickableLinkRestorer : (Any?) -> LinkAnnotation.Clickable {
    override fun invoke(value: Any?): LinkAnnotation.Clickable {
        val list = value as List<*>
        val uri = (list[0] as String?)!!
        // Only a non-false, non-null entry is passed to restore.
        val styles = list[1].let { if (it == false || it == null) null else k_2.j_2.restore(it) as TextLinkStyles? }
        return LinkAnnotation.Clickable(
            tag = uri,
            styles = styles,
            linkInteractionListener = null,
        )
    }
}
