package permissions.bridge

import kotlinx.coroutines.CompletableDeferred

/**
 * A permission bridge's handler of one page message (see [webbridge.HttpClientProvider.handlers]):
 * the message's JSON parameters and the page's promise, null when the page waits for no answer.
 */
typealias EventHandlerWeb = (String, CompletableDeferred<String>?) -> Unit
