/*
 * Retrofit service with one suspending GET of account/wallet, returning the raw body.
 */
package wallet.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface WalletApi {
    @GET("account/wallet")
    suspend fun fetchWallet(): Response<ResponseBody>
}
