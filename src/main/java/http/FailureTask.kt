package http

/**
 * Hands the error that ended [request] to its callback on the callback executor (kind 0: an error
 * that will not be retried).
 */
class FailureTask(
    private val callback: (Any?) -> Unit,
    private val kind: Int,
    private val request: HttpRequest,
    private val error: Exception
) : Runnable {
    override fun run() {
        callback(error)
    }
}
