package httpclient

import app.identity.ICoreApiIdentities
import ioc.CoreIoC
import okhttp3.OkHttpClient

/**
 * What network.interceptor.NetworkClientProvider builds its calls from: invoke() gives the shared
 * OkHttp client (the wallet fetchers hand it to Retrofit), and getClient gives the core API
 * identities registered on CoreIoC, whose baseUrl() the fetchers' Retrofit services hang under.
 */
fun interface OkHttpClientGetter {
    operator fun invoke(): OkHttpClient

    /** Throws when no ICoreApiIdentities is registered on CoreIoC. */
    fun getClient(coreIoC: CoreIoC): ICoreApiIdentities =
        requireNotNull(coreIoC.resolve(ICoreApiIdentities::class.java)) {
            "Please ensure that ICoreApiIdentities is registered on CoreIoC"
        }
}
