package app.links

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

/**
 * The app's link span for HTML text: a click opens [url] with the app that handles it, started
 * from the clicked view's context.
 */
class UrlClickSpan(val url: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
