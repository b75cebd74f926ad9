/*
 * Send failure that keeps the status code and detail; its message shows the code and status text.
 */
package http

internal class SendException(
    val statusCode: Int,
    statusMessage: String,
    val detail: String?
) : Exception("Send error: $statusCode ($statusMessage)")
