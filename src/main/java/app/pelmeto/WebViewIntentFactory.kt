/*
 * Builds intents that open WebViewActivity with a given URL, using the injected context.
 */
package app.pelmeto

import android.content.Context
import android.content.Intent
import com.cylanix.container.webview.WebViewActivity
import dependency.ContextDependency

class WebViewIntentFactory(
    val context: Context
): ContextDependency {

    fun createWebViewIntent(
        url: String
    ): Intent {
        // The URL is stored as a string extra under the key extra_url.
        return Intent(
            context.applicationContext,
            WebViewActivity::class.java
        ).apply {
            putExtra("extra_url", url)
        }
    }
}
