/*
 * Adds a Basic Authorization header to each outgoing request, using the client auth token from the
 * core config resolved out of CoreIoC, then passes the request down the chain.
 */
package app.network2

import app.domain.ICoreConfig as CoreConfig
import ioc.CoreIoC
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import account.login.SessionLogger

class AuthorizationInterceptor(private val coreIoC: CoreIoC, private val logSessionEventUseCase: SessionLogger) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val coreConfig = coreIoC.resolveOrNull(CoreConfig::class.java)
        val authToken = coreConfig?.firstBufferedValue()?.clientAuthToken
        // A missing config and a blank token both land here: the failure is logged, then error()
        // throws IllegalStateException and the request is never sent.
        if (authToken.isNullOrBlank()) {
            val errorMessage = "Make sure that the config is registered in CoreIoC"
            logSessionEventUseCase.logSessionEvent("error", "Error: $errorMessage")
            error(errorMessage)
        }
        val authHeader = Credentials.basic(username = authToken, password = "")

        val newRequest = chain.request().newBuilder()
            .header("Authorization", authHeader)
            .build()

        return chain.proceed(newRequest)
    }
}
