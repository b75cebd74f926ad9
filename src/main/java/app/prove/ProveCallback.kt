/*
 * Turns a Prove result into the outcome of a pending string deferred. Success types wrap the value
 * under a "data" key as JSON text and complete it, while failure types hand the message to fail.
 * With a null deferred, every result is dropped.
 */
package app.prove

import app.theme.rejectPromise as fail
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

// Types 0 and 1 report mobile-auth success and failure, types 2 and 3 report prefill success and failure.
class ProveCallback(private val callback: CompletableDeferred<String>?, private val callbackType: Int) : Function1<Any?, Unit> {
    override fun invoke(cause: Any?) {
        when (this.callbackType) {
            0 -> {
                val returnMessage = JSONObject(android.support.v4.media.a_2.w("data", cause as String))
                callback?.complete(returnMessage.toString())
            }
            1 -> {
                val message = cause as String
                if (callback != null) fail(message, callback)
            }
            2 -> {
                val returnMessage = JSONObject(mapOf("data" to cause as JSONObject))
                callback?.complete(returnMessage.toString())
            }
            else -> {
                val message = cause as String
                if (callback != null) fail(message, callback)
            }
        }
    }
}
