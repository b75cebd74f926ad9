package http

import android.content.Context
import java.net.HttpURLConnection

/** The network the [HttpClient] sends on: the context it checks connectivity with. */
class HttpNetwork(val context: Context) {

    companion object {
        /**
         * The reply headers of [connection]; the status line (the entry with no name) is left
         * out, and a header sent several times keeps its values joined by commas.
         */
        @JvmStatic
        fun readHeaders(connection: HttpURLConnection): HttpHeaders {
            val headers = HttpHeaders()
            for ((name, values) in connection.headerFields) {
                if (name != null) {
                    headers.add(name, values.joinToString(","))
                }
            }
            return headers
        }
    }
}
