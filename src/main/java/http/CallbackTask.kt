package http

/**
 * Hands a request's outcome to its callback on the callback executor; kind 0 passes the
 * [HttpResponse] of a request that succeeded.
 */
class CallbackTask(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
    private val value: Any?
) : Runnable {
    override fun run() {
        callback(value)
    }
}
