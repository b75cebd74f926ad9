/*
 * Logs each response's status code, method and URL as an info session event after the chain
 * returns, and passes the response on unchanged.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import account.login.SessionLogger

class ResponseLoggingInterceptor(private val logSessionEventUseCase: SessionLogger) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val truncatedUrl = runCatching {
            // URLs of 150 characters or more are cut to 150 and get an ellipsis; a URL of exactly
            // 150 is marked too.
            response.request.url.toString().take(MAX_URL_LENGTH).let {
                if (it.length == MAX_URL_LENGTH) "$it…" else it
            }
        }.getOrNull()

        val logMessage = "API response received. Code: ${response.code} Request: ${response.request.method} $truncatedUrl"
        logSessionEventUseCase.logSessionEvent("info", logMessage)
        return response
    }

    companion object {
        private const val MAX_URL_LENGTH = 150
    }
}
