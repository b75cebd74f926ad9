package app.http2

import client.HttpCall
import http.Headers
import http.StringValues
import settings.PreferenceReader
import kotlin.coroutines.CoroutineContext

/**
 * Request view that takes its values from the given request data once, at construction.
 */
class HttpCallRequest(
    val call: HttpCall,
    data: HttpRequestData,
):RequestContext {
    override val method = data.method
    override val url = data.url
    override val attributes: PreferenceReader = data.attributes
    val headers: StringValues = data.headers
    /**
     * Returns the headers captured at construction, not a fresh copy from data.
     */
    override fun headerValues(): Headers =  headers as Headers
    /**
     * Unlike the other members, this is read from call on every access rather than captured once.
     */
    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext
}
