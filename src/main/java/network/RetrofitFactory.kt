package network

import dagger.Lazy
import ioc.CoreIoC
import okhttp3.OkHttpClient

/**
 * Gives the app's Retrofit callers the shared OkHttp client. The web view graph hands it a lazy
 * wrapper (SingletonFactory's default case, ProviderFactory2 kind 3 with the locator), so the client
 * is resolved on the first call only.
 */
class RetrofitFactory(private val okHttpClient: Lazy<*>, private val coreIoC: CoreIoC? = null) {

    /** The same client, as app.config6.ConfigResolver reads it (clientProvider.get()). */
    val clientProvider: Lazy<OkHttpClient> = Lazy { okHttpClient.get() as OkHttpClient }

    fun clientProvider(): OkHttpClient = okHttpClient.get() as OkHttpClient

    /** The body converters that AlraDorManager adds to its Retrofit. */
    val converterProvider: ConverterProvider = ConverterProvider()
}
