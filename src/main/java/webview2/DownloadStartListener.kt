/*
 * Handles WebView download requests by starting an activity for the URL through the router's
 * context; the user agent, MIME type and length are ignored.
 */
package webview2

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import app.url.UrlRouter as DownloadStarter

internal class DownloadStartListener(
    private val downloadStarter: DownloadStarter
) : DownloadListener {
    /*
    * Hands the download URL to the system through an ACTION_VIEW intent
    * */
    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // Any exception, such as no activity being able to open the URL, is swallowed, so a
            // failed download gives no signal.
            downloadStarter.urlPresenter.context.startActivity(intent)
        } catch (ignored: Exception) { /* no-op */
        }
    }
}
