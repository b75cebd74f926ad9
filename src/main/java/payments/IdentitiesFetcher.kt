package payments

import app.wallet2.FreeBetsApi as ApiIdentitiesProvider
import app.wallet2.WalletJsonParser.Companion.WALLETS as IdentitiesParser
import network.interceptor.NetworkClientProvider
import retrofit2.Retrofit.Builder as RetrofitBuilder
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.functions.Function0

class IdentitiesFetcher(
    private val retrofitFactory: NetworkClientProvider,
    val identities: Function0<*>,
) {
    /**
     * Returns null on a non-2xx status, a missing body or any thrown error other than cancellation, including parse
     * failures; the service is rebuilt per call.
     */
    suspend fun fetch(): Identities? {
        return try {
            val retrofit =
                RetrofitBuilder()
                    .client(retrofitFactory.okHttpClientGetter.invoke())
                    .baseUrl(retrofitFactory.client.value.baseUrl())
                    .build()
                    .create(ApiIdentitiesProvider::class.java)
            val response = retrofit.getFreeBets()
            val body = if (response.raw().isSuccessful) response.body() else null
            body?.string()?.let { IdentitiesParser.parse(it) }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            null
        }
    }
}
