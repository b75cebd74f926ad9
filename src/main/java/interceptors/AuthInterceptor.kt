package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the session token of [authState], when there is one, as the bearer of every request. */
class AuthInterceptor(val authState: AuthState) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = authState.token ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
