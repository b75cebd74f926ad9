/*
 * Serves as the load or block callback of a kind-0 WebViewPlugin. Kind 0 only logs the loaded URL.
 * Any other kind first reports the URL to the owner's HttpClientProvider and then logs it as
 * blocked.
 */
package app.webview.plugins2

import webbridge.HttpClientProvider
import app.datadog.DeeplinkLogger
import webview2.WebViewApi

public class UrlLoadHandler(private val owner: WebViewPlugin, private val kind: Int) :
    (Any?, String) -> Unit
{
    public override fun invoke(view: Any?, url: String) {
        when (kind) {
            0 -> {
                (owner.logger as DeeplinkLogger).logDebug(
                    "CoreWebView",
                    "URL Loaded - URL: $url"
                )
            }
            else -> {
                (owner.dependency as HttpClientProvider).onUrlBlocked(url)
                (owner.logger as DeeplinkLogger).logDebug(
                    "CoreWebView",
                    "URL Blocked - URL: $url"
                )
            }
        }
    }
}
