package app.identities

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

/**
 * The balances call IdentitiesFetcher makes: the same wallet resource as WalletApi.fetchWallet,
 * whose body IdentitiesFetcher reads with WalletBalanceParser. Non-2xx replies come back as a
 * Response; the body is left unparsed.
 */
interface ApiIdentitiesProvider {
    @GET("account/wallet")
    suspend fun fetch(): Response<ResponseBody>
}
