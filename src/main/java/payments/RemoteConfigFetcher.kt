/*
 * Fetches the wallet endpoint with a Retrofit service built from the provider's OkHttp client and
 * base URL, and parses the body with WalletBalanceParser.
 */
package payments

import network.interceptor.NetworkClientProvider
import wallet.api.WalletApi
import wallet.api.WalletBalanceParser
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Retrofit.Builder as RetrofitBuilder

class RemoteConfigFetcher(
    private val retrofitFactory: NetworkClientProvider,
) {
    /**
     * Calls fetchWallet and parses with WalletBalanceParser; null on a non-2xx status, missing
     * body or any thrown error other than cancellation.
     */
    suspend fun fetch(): RemoteConfig? {
        return try {
            // The service is rebuilt per call, so the client getter is invoked again on every
            // fetch.
            val retrofit =
                RetrofitBuilder()
                    .client(retrofitFactory.okHttpClientGetter.invoke())
                    .baseUrl(retrofitFactory.client.value.baseUrl())
                    .build()
                    .create(WalletApi::class.java)
            val response = retrofit.fetchWallet()
            val body = if (response.raw().isSuccessful) response.body() else null
            body?.string()?.let { WalletBalanceParser.parse(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }
}
