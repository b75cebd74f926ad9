/*
 * Lets page JavaScript open the Android share sheet: nativeShare builds an ACTION_SEND plain-text
 * intent and starts it through an untitled chooser.
 */
package webbridge

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

class ShareBridge(
    private val context: Context,
    private val intentFactory: IntentFactory,
) {
    @JavascriptInterface
    fun nativeShare(
        title: String,
        text: String,
        url: String,
    ) {
        val sendIntent: Intent =
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TITLE, title)
                // Text and url are joined with one space, e.g. "Look" and "U" give "Look U", and
                // an empty url leaves a trailing space.
                putExtra(Intent.EXTRA_TEXT, "$text $url")
                type = "text/plain"
            }

        val shareIntent =
            Intent.createChooser(
                sendIntent,
                null,
            )
        context.startActivity(shareIntent, null)
    }
}
