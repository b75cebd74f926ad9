package http

import java.io.OutputStream

/** The body of an [HttpRequest]: its content type and its bytes, written to the connection. */
interface HttpRequestBody {
    fun getContentType(): String

    fun write(stream: OutputStream)
}
