package wallet.container

import kotlinx.coroutines.CompletableDeferred
import messaging.ResultCallback

/**
 * The page's promise of a web plug-in action as the [ResultCallback] that the wallet actions
 * answer through: success completes the promise with the JSON answer. Null when the page waits
 * for no answer.
 */
internal fun CompletableDeferred<String>?.toResultCallback(): ResultCallback? =
    this?.let { promise -> ResultCallback { result -> promise.complete(result) } }
