package permissions.bridge

import kotlinx.coroutines.CompletableDeferred

/**
 * A permission bridge's handler of one page message (see [webbridge.HttpClientProvider.handlers]):
 * the message's JSON parameters and the page's promise, null when the page waits for no answer. What it returns is
 * not used (the location and notification bridges' handlers are app.location.errorlauncher.BridgeDispatcher kinds 3
 * and 4, which return Unit as Any?).
 */
typealias EventHandlerWeb = (String, CompletableDeferred<String>?) -> Any?
