package htmlview

import android.content.Context
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Makes the TextView that shows HTML text in Compose: [textAppearance] is applied first, so the
 * colours set after it win. [textColor] and [linkColor] are packed Compose colours; [maxLines]
 * limits the lines only when given.
 */
class HtmlTextViewFactory(
    private val textAppearance: Int,
    private val textColor: Long,
    private val linkColor: Long,
    private val maxLines: Int?,
) : (Context) -> TextView {

    override fun invoke(context: Context): TextView {
        val view = TextView(context)
        view.setTextAppearance(textAppearance)
        view.setTextColor(Color(textColor.toULong()).toArgb())
        view.setLinkTextColor(Color(linkColor.toULong()).toArgb())
        maxLines?.let { view.maxLines = it }
        return view
    }
}
