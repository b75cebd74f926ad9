package http

/** A 4xx reply (other than 429) to a request: it is not retried. */
class ClientErrorException(
    val statusCode: Int,
    val statusMessage: String,
    val body: String
) : Exception("Client error $statusCode ($statusMessage): $body")
