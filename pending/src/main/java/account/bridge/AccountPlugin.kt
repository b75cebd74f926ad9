package account.bridge

import app.accountwrapper.ProfileRepository
import browser.ContextBridge
import urllauncher.ExternalUrlLauncher
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import app.core.AppLogger
import webbridge.HttpClientProvider

/**
 * Maps web view action names on the account channel to runners that call the profile repository
 * and reply through a deferred built from the handler.
 */
class AccountPlugin(
    val account: ProfileRepository,
    val scope: CoroutineScope,
    val gson: Gson,
    val getHandler: AppLogger,
    val externalUrlLauncher: ExternalUrlLauncher,
    override val urlBlockList: ArrayList<String>
) : HttpClientProvider {
      /**
       * Same value as channel().
       */
      override val id: String
        get() = "cylanix/fnv-container/account"

        /**
         * Throws ClassCastException unless the launcher is a ContextBridge.
         */
        override fun onUrlBlocked(url: String) {
           (externalUrlLauncher as ContextBridge).launch(url)
        }

    /**
     * Keys are the action names callers use; an action with no entry here has no runner.
     */
    override val handlers =
        mapOf(
            "getUser" to WebViewActionRunner { _, result, handler ->
                GetUserFetch(
                    plugin = this,
                    callback = handler.toDeferred2(result),
                )()
            },
            "keepAlive" to WebViewActionRunner { args, result, handler ->
                val status = account.keepAlive(args)
                    // The keepAlive result is obtained first and passed in as isAuthenticated.
                    KeepAliveStatus(
                        plugin = this,
                        callback = handler.toDeferred2(result),
                        isAuthenticated = status
                    )()
            },
            "getSession" to WebViewActionRunner { args, result, handler ->
                GetSession(
                    plugin = this,
                    callback = handler.toDeferred2(result)
                )()
            },
            "launchSignup" to WebViewActionRunner { args, result, handler ->
                LaunchSignup(
                    plugin = this,
                    callback = handler.toDeferred2(result),
                    args = args
                )()
            },
            "launchLogin" to WebViewActionRunner { args, result, handler ->
                LaunchLogin(
                    plugin = this,
                    callback = handler.toDeferred2(result),
                    args = args
                )()
            },
            "acceptTerms" to WebViewActionRunner { args, result, handler ->
                AcceptTerms(
                    plugin = this,
                    callback = handler.toDeferred2(result),
                    args = args
                )()
            },
            "setupMFA" to WebViewActionRunner { _, result, handler ->
                SetupMFA(
                    plugin = this,
                    callback = handler.toDeferred2(result)
                )()
            },
            "getAuthenticationStatus" to WebViewActionRunner { _, result, handler ->
                AuthenticationStatusFetch(
                    plugin = this,
                    callback = handler.toDeferred2(result)
                ).fetch()
            },
            "verifyUser" to WebViewActionRunner { _, result, handler ->
                VerifyUserFetch(
                    plugin = this,
                    callback = handler.toDeferred2(result)
                ).fetch()
            },
            "clearSession" to WebViewActionRunner { _, result, handler ->
                account.clearSession()
            },
        )

    /**
     * Callers receive this same map instance.
     */

    override val namespace: String get() = "cylanix/fnv-container/account"

    companion object
}
