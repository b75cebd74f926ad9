package http

import java.net.URL

/**
 * One request of the [HttpClient]: where it goes, its method (GET, POST, ...), with which headers and body, how its reply
 * is read, and how many times it has been retried so far.
 */
class HttpRequest(
    val url: URL,
    val method: String,
    val headers: HttpHeaders,
    val body: HttpRequestBody?,
    val responseReader: HttpResponseReader,
    var retryAttempts: Int = 0
)
