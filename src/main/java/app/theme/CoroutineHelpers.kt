package app.theme

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The promise a web page waits on: the bridge completes it with the answer's JSON text, and a
 * cancellation carries the rejection message back to the page.
 */
typealias Deferred2 = CompletableDeferred<String>

/**
 * A new, not yet completed deferred with no parent job.
 */
fun <T> createDeferred(): CompletableDeferred<T> = CompletableDeferred()

/**
 * Rejects the promise by cancelling it with [message], so the page's promise fails with that
 * text.
 */
fun rejectPromise(message: String, promise: CompletableDeferred<*>) {
    promise.cancel(CancellationException(message))
}

/**
 * Same as [rejectPromise]: the promise is cancelled with [message].
 */
fun completeWithError(message: String, promise: CompletableDeferred<*>) {
    rejectPromise(message, promise)
}

/**
 * Rejects [promise] with this text as the message.
 */
@JvmName("completeWithErrorMessage")
fun String.completeWithError(promise: CompletableDeferred<*>) {
    rejectPromise(this, promise)
}

/**
 * Starts [block] in [scope] at once and returns its job.
 */
fun launchCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(block = block)

/**
 * Starts [block] in this scope at once and returns its job (launchCoroutine with the scope as
 * receiver, as the session coroutines call it).
 */
@JvmName("launchCoroutineIn")
fun CoroutineScope.launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job =
    launchCoroutine(this, block)

/**
 * Answers the page's promise with [json], the action's result as JSON text (empty for actions
 * that return no data).
 */
fun Deferred2.resolve(json: String) {
    complete(json)
}
