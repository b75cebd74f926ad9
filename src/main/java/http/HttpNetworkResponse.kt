package http

/**
 * What came back over the connection, before it is read: status, message, raw body, headers and
 * the time to the response headers in seconds.
 */
class HttpNetworkResponse(
    val statusCode: Int,
    val statusMessage: String,
    val data: ByteArray,
    val headers: HttpHeaders,
    val duration: Double
)
