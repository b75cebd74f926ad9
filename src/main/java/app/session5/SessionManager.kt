/*
 * Keeps the session cookies in step with the web view's auth provider. startObserving streams
 * session updates into them, and fetchSession requests a single session on demand. Both paths end
 * in applySessionHeaders. When CoreWebView.authProvider is null, neither does anything.
 */
package app.session5

import app.account.AccountCoordinator
import app.account.NavigationItem
import account.SessionUpdatesFlow
import app.prirovo.PriroVoPresenterFactory
import app.core.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import app.cookies.CookieWriter
import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import io.sentry.o1_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import webconfig.WebViewConfigStore as WebViewConfigStore

class SessionManager(
    private val cookieUseCase: CookieWriter,
    private val configProvider: PriroVoPresenterFactory,
    private val configStore: WebViewConfigStore,
) {
    /**
     * Holds the running collection, so a later startObserving call cancels it instead of adding a
     * second collector.
     */
    private var collectJob: Job? = null

    fun startObserving(scope: AppCoroutineScope) {
        collectJob?.cancel()
        collectJob = CoreWebView.authProvider?.let { authProvider ->
            configProvider.createPresenter()
            val provider = authProvider as o1_2
            val sessionUpdates = (provider.b_3 as AccountCoordinator).observeSessionUpdates()
            val sessionFlow: Flow<NavigationItem?> =
                if (sessionUpdates != null) SessionUpdatesFlow(sessionUpdates, provider) else emptyFlow()
            sessionFlow
                .onEach { session -> applySessionHeaders(session?.primaryText, session?.secondaryText) }
                .launchIn(scope)
        }
    }

    suspend fun fetchSession(trigger: AuthMode) {
        CoreWebView.authProvider?.let { authProvider ->
            val config = configProvider.createPresenter()
            val appDomain = config?.appDomain
            val provider = authProvider as o1_2
            val result = CompletableDeferred<NavigationItem?>()
            (provider.c as AppCoroutineScope).launch {
                result.complete((provider.b_3 as AccountCoordinator).requestSession(trigger, appDomain))
            }.invokeOnCompletion { cause ->
                if (cause != null) result.complete(null)
            }
            val session = result.await()
            applySessionHeaders(session?.primaryText, session?.secondaryText)
        }
    }

    fun applySessionHeaders(sessionId: String?, token: String?) {
        // Every call writes all three keys. A null ID or token becomes an empty string, and
        // X-Login-Token is always empty.
        val headerMap = buildMap {
            put("Session-ID", sessionId.orEmpty())
            put("X-Auth-Token", token.orEmpty())
            put("X-Login-Token", "")
        }

        cookieUseCase.setCookies(headerMap)
    }

    companion object
}
