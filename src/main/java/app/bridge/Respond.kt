package app.bridge

import kotlinx.coroutines.CompletableDeferred

/**
 * Answers a page's bridge request with what [answer] gives (a value, or a [BridgeError]); false when
 * the request was already answered.
 */
fun CompletableDeferred<Any?>.respond(answer: () -> Any?): Boolean = complete(answer())
