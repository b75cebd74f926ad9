package app.core2

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

/**
 * This string's HTML drawn in a TextView with view id [testTag], its text in [textColor] and its
 * links in [textLinkColor]; a tap on a link opens it.
 */
@Composable
fun String.HTML(testTag: Int, textColor: Color, textLinkColor: Color, modifier: Modifier) {
    val html = this
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                id = testTag
                movementMethod = LinkMovementMethod.getInstance()
            }
        },
        modifier = modifier,
        update = { view ->
            view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            view.setTextColor(textColor.toArgb())
            view.setLinkTextColor(textLinkColor.toArgb())
        },
    )
}
