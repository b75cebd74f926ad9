/*
 * Carries the status and body; the message adds ": body" only when the body is non-empty.
 */
package http

internal class UnexpectedResponseException(
    val statusCode: Int,
    statusMessage: String,
    val body: String
) : Exception("Unexpected response $statusCode ($statusMessage)${if (body.isNotEmpty()) ": $body" else ""}")
