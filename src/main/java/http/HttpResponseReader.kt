package http

/** Turns a successful [HttpNetworkResponse] into the payload of the [HttpResponse]. */
fun interface HttpResponseReader {
    fun read(response: HttpNetworkResponse): Any?
}
