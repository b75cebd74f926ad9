package http

/** A reply that is not a success nor a client error, once the request may not be retried again. */
class ServerErrorException(
    val statusCode: Int,
    val statusMessage: String,
    val body: String
) : Exception("Server error $statusCode ($statusMessage): $body")
