/*
 * Adds an HTTP Basic Authorization header, built from the configured client token, to every
 * request, and fails the call when no token is configured.
 */
package network.interceptor

import app.domain.ICoreConfig as CoreConfig
import ioc.CoreIoC
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor(
    private val coreIoC: CoreIoC
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val configService = coreIoC.get(CoreConfig::class.java)?.firstBufferedValue()

        val token = configService?.clientAuthToken

        val basicToken = if (!token.isNullOrBlank()) {
            // The token is the username and the password is empty, so the encoded pair is the
            // token followed by a colon.
            Credentials.basic(token, "")
        } else {
            throw IllegalStateException("Make sure that the config is registered in CoreIoC")
        }

        val request = chain.request().newBuilder()
            .header("Authorization", basicToken)
            .build()

        return chain.proceed(request)
    }
}
