package interceptors

import ioc.CoreIoC
import okhttp3.Interceptor
import okhttp3.Response

/** Marks every core API request as one that takes a JSON answer. */
class HeadersInterceptor(val container: CoreIoC) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
