/*
 * Retrofit call returning the account's free bets as a raw body.
 */
package app.wallet2

import retrofit2.Response
import retrofit2.http.GET
import okhttp3.ResponseBody

interface FreeBetsApi {

    @GET("/account/wallet/free-bets")
    suspend fun getFreeBets(): Response<ResponseBody>
}
