package http

/**
 * Response object containing HTTP status, message, payload, headers, and duration.
 */
data class HttpResponse(
    val statusCode: Int,
    val statusMessage: String,
    val payload: Any?,
    val headers: HttpHeaders,
    val duration: Double,
)
