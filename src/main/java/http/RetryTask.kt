package http

import app.dispatch3.ComponentHolder

/** Sends [request] again through [client] once its retry delay has passed. */
class RetryTask(
    private val request: HttpRequest,
    private val client: ComponentHolder,
    private val callback: (Any?) -> Unit
) : Runnable {
    override fun run() {
        request.retryAttempts++
        ComponentHolder.sendRequest(request, client, callback)
    }
}
