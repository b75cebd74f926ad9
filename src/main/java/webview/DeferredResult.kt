package webview

import kotlinx.coroutines.Deferred

/** The answer of a deep-link or path handler: whether it handled the link, once known. */
internal typealias DeferredResult = Deferred<Boolean>
