package http

/**
 * The client that sends [HttpRequest]s over the [HttpNetwork] (ComponentHolder kind 1, whose
 * companion sendRequest does the sending and retrying).
 */
interface HttpClient
