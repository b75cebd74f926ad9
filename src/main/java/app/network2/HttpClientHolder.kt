package app.network2

import app.identity.ICoreApiIdentities
import http.OkHttpClientProvider
import ioc.CoreIoC

class HttpClientHolder(
    private val okHttpClient: OkHttpClientProvider,
    private val coreIoC: CoreIoC
) {
    /** As the session component builds it (ProviderFactory2 kind 3): on the lazy OkHttp client. */
    constructor(okHttpClient: dagger.Lazy<*>, coreIoC: CoreIoC) : this(OkHttpClientProvider { okHttpClient.get() as okhttp3.OkHttpClient }, coreIoC)

    /**
     * The provider is called once, on first access; later reads reuse that client.
     */
    val lazyClient: okhttp3.OkHttpClient by lazy { okHttpClient.get() }

    /** The client provider, as the session calls read it (httpClient.get()). */
    val httpClient: OkHttpClientProvider get() = okHttpClient

    /**
     * The core API identities registered on CoreIoC, resolved on the first read of value (the
     * session calls take baseUrl() from it). Throws on that read when none is registered.
     */
    val apiIdentities: Lazy<ICoreApiIdentities> = lazy {
        requireNotNull(coreIoC.resolve(ICoreApiIdentities::class.java)) {
            "Please ensure that ICoreApiIdentities is registered on CoreIoC"
        }
    }
}
