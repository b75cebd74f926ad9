package interceptors

import identities.CoreApiIdentities
import ioc.CoreIoC
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers of the [CoreApiIdentities] registered on [container] to every request. */
class IdentityInterceptor(val container: CoreIoC) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        container.resolve(CoreApiIdentities::class.java)?.headers?.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
