package api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The reality-check status of one end user. Non-2xx replies come back as a Response; the body is
 * left unparsed (AlraDorManager reads it with RealityCheckResponseParser).
 */
interface RealityCheckApi {
    @GET("reality-check/{endUserId}")
    suspend fun getStatus(@Path("endUserId") endUserId: String): Response<ResponseBody>
}
