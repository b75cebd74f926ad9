package http

/** No validated network, once the request may not be retried again. */
class NetworkUnavailableException : Exception("Network is not available")
