/*
 * Declares a Retrofit call that fetches a user's verification statuses as a raw, unparsed
 * response.
 */
package app.verification

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface VerificationApi {
    /**
     * A null product or location is left out of the query string.
     */
    @GET("/users/{userId}/verification-statuses")
    suspend fun fetchVerificationStatuses(
        @Header("X-Auth-Token") authToken: String,
        @Path("userId") userId: String,
        @Query("product") product: String?,
        @Query("location") location: String?
    ): Response<ResponseBody>
}
