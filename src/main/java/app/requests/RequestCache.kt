/*
 * Keeps at most one HintRequest per product key in a synchronized, insertion-ordered map. acquire
 * replaces the stored entry when the key has none, when its deferred is no longer active, or when
 * the new hint maps to a lower code, and it reuses a still-active deferred so existing waiters
 * stay attached. cancel stops the job and the deferred and then removes the key.
 */
package app.requests

import app.auth3.mapStatusCode
import auth.session.SessionHint as ProductHint
import app.auth4.HintRequest
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.CompletableDeferred

class RequestCache {
    val requests: MutableMap<String, HintRequest> = Collections.synchronizedMap(LinkedHashMap())

    fun acquire(hint: ProductHint, productKey: String): Pair<HintRequest, Boolean> {
        val current = requests[productKey]
        // For example, a stored hint mapping to 3 is replaced by a new hint mapping to 1, while an
        // equal code keeps the active entry and returns false.
        if (mapStatusCode(hint) < (current?.hint?.let(::mapStatusCode) ?: Int.MAX_VALUE) || current == null || !current.deferred.isActive) {
            // An active request keeps its deferred; otherwise a new one is created
            val deferred = current?.takeIf { it.deferred.isActive }?.deferred ?: CompletableDeferred()
            val newRequest = HintRequest(hint, deferred)
            requests[productKey] = newRequest
            return newRequest to true
        }
        return current to false
    }

    fun cancel(productKey: String) {
        val request = requests[productKey]
        request?.job?.cancel(null)
        request?.deferred?.cancel(null)
        requests.remove(productKey)
    }

    fun hasActiveRequest(key: String?, vararg hints: ProductHint): Boolean {
        val current = if (key != null) requests[key] else null
        return current != null && current.hint in hints && current.deferred.isActive
    }
}
