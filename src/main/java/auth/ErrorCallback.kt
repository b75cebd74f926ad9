package auth

import app.prove.ProveCallback

/**
 * Adapts a ProveCallback to a (String) -> Unit and passes the error text through unchanged.
 */
class ErrorCallback(
    private val callback: ProveCallback
) : (String) -> Unit {
    /**
     * The kind the callers give (0 for a prefill run's failure, 1 for the phone check's) changes
     * nothing: both hand the text on.
     */
    constructor(callback: ProveCallback, kind: Int) : this(callback)

    override fun invoke(error: String): Unit {
        callback(error)
    }
}
