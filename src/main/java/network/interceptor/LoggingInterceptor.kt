/*
 * Logs the raw body of JSON responses for URLs that the shouldLog function accepts, and passes
 * every response through unchanged.
 */
package network.interceptor

import app.dispatch.MultiActionFunction
import app.coroutines.WalletEventLogger
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor(
    private val logger: WalletEventLogger
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (!(shouldLog.invoke(request.url) as Boolean)) {
            return response
        }

        if (response.body?.contentType()?.subtype?.endsWith("json", true) == true) {
            val action = "RAW ${request.method} ${request.url.encodedPath}"
            // peekBody copies the bytes without consuming the body, so the caller can still read
            // all of it.
            val details = response.peekBody(200000L).string() // Only get 200KB

            logger.log(action, details, false)
        }

        return response
    }

    companion object {
        private val shouldLog = MultiActionFunction(27)

        fun matchesSegments(list: List<String>, vararg segments: String): Boolean {
            // True only when the lengths match and each position is equal, so a list of a and b
            // matches the segments a, b but not a alone.
            return list.size == segments.size && segments.indices.all { list[it] == segments[it] }
        }
    }
}
