package app.navigation

import kotlinx.coroutines.CompletableDeferred

/**
 * Opens a destination for one message of the page: [request] is where it is opened from, then the
 * message's topic, method and JSON parameters, the page's promise (null when the page waits for no
 * answer) and the web view the message came from. Answers whether the destination was opened.
 */
fun interface DestinationNavigator {
    fun navigate(
        request: DestinationRequest,
        topic: String,
        method: String,
        data: String?,
        promise: CompletableDeferred<String>?,
        webView: Any?,
    ): Boolean
}
