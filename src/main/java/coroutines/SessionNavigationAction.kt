package coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import webview2.WebViewApi

/**
 * An internal-navigation "post" of a page (WebViewMessageRouter kind 12): its parameters name the
 * page to go to ({"page": ...}); the web view that posted it loads that page. A post without a
 * page, or that is not JSON, is only logged.
 */
class SessionNavigationAction(
    private val payload: String?,
    private val handler: InternalNavigationHandler,
    private val webView: WebViewApi,
) {

    suspend fun run() {
        val page = runCatching {
            payload?.takeUnless { it.isBlank() }?.let(::JSONObject)?.let { json ->
                // isNull is true for a missing key and for a JSON null alike.
                if (json.isNull("page")) null else json.getString("page")
            }
        }.getOrNull()
        if (page.isNullOrBlank()) {
            handler.logSessionEventUseCase.log("warn", "Internal navigation without a page: $payload")
            return
        }
        // The web view is only touched on the main thread.
        withContext(Dispatchers.Main) { webView.setSource(page) }
    }
}
