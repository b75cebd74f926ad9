package risk

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers of [tracker] to every core API request. */
class RiskProvider(val tracker: RiskTracker) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        tracker.headers.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
