package auth

import app.prove.ProveCallback

/**
 * Adapts a ProveCallback to a (String) -> Unit and passes the error text through unchanged.
 */
class ErrorCallback(
    private val callback: ProveCallback
) : (String) -> Unit {
    override fun invoke(error: String): Unit {
        callback(error)
    }
}
