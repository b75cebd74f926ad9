package app.network2

import http.OkHttpClientProvider
import ioc.CoreIoC

class HttpClientHolder(
    private val okHttpClient: OkHttpClientProvider,
    private val coreIoC: CoreIoC
) {
    /**
     * The provider is called once, on first access; later reads reuse that client.
     */
    val lazyClient: okhttp3.OkHttpClient by lazy { okHttpClient.get() }
}
