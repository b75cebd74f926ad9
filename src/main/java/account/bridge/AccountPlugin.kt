/*
 * Exposes account actions to a web bridge as named handlers, each a WebViewActionRunner built from
 * this plugin and its own index. Blocked URLs are handed to the external URL launcher instead of
 * being loaded. The id and namespace return the same string.
 */
package account.bridge

import app.accountwrapper.ProfileRepository
import browser.ContextBridge
import urllauncher.ExternalUrlLauncher
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import app.core.AppLogger
import webbridge.HttpClientProvider

class AccountPlugin(
    val account: ProfileRepository,
    val scope: CoroutineScope,
    val gson: Gson,
    val getHandler: AppLogger,
    val externalUrlLauncher: ExternalUrlLauncher,
    override val urlBlockList: ArrayList<String>
) : HttpClientProvider {
      override val id: String
        get() = "cylanix/fnv-container/account"

        /**
         * externalUrlLauncher must be a ContextBridge here, or the cast throws ClassCastException.
         */
        override fun onUrlBlocked(url: String) {
           (externalUrlLauncher as ContextBridge).launch(url)
        }

    /**
     * Keys are the action names the bridge dispatches on; indexes run 0 through 9 with none
     * repeated, so each name gets a distinct runner.
     */
    override val handlers: Map<String, (String, CompletableDeferred<String>?) -> Any?> =
        mapOf(
            "getUser" to WebViewActionRunner(this, 0),
            "keepAlive" to WebViewActionRunner(this, 1),
            "getSession" to WebViewActionRunner(this, 2),
            "launchSignup" to WebViewActionRunner(this, 3),
            "launchLogin" to WebViewActionRunner(this, 4),
            "acceptTerms" to WebViewActionRunner(this, 5),
            "setupMFA" to WebViewActionRunner(this, 6),
            "getAuthenticationStatus" to WebViewActionRunner(this, 7),
            "verifyUser" to WebViewActionRunner(this, 8),
            "clearSession" to WebViewActionRunner(this, 9),
        )


    override val namespace: String get() = "cylanix/fnv-container/account"

    companion object
}
