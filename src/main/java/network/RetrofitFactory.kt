package network

import dagger.Lazy
import okhttp3.OkHttpClient

/**
 * Gives the app's Retrofit callers the shared OkHttp client. The web view graph hands it a lazy
 * wrapper (SingletonFactory's default case), so the client is resolved on the first call only.
 */
class RetrofitFactory(private val okHttpClient: Lazy<*>) {

    fun clientProvider(): OkHttpClient = okHttpClient.get() as OkHttpClient
}
