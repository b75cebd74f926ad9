package coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import webview2.WebViewApi

/**
 * A URL that a page of the account session leaves for, as a coroutine body (BridgeDispatcher kind
 * 17 launches it in the handler's scope): it is opened outside the app through the handler's
 * external URL handler; a failure to open it is logged. The continuation argument is the caller's
 * and is not kept.
 */
class ExternalUrlNavigationAction(
    private val url: String,
    private val handler: InternalNavigationHandler,
    private val webView: WebViewApi,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { handler.externalURLHandler.launch(url) }
            .onFailure { handler.logSessionEventUseCase.log("error", "Failed to open external URL: ${it.message}") }
    }
}
