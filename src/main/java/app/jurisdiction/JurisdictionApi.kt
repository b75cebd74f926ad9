/*
 * Retrofit API that fetches a user's jurisdiction record for a product.
 */
package app.jurisdiction

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import okhttp3.ResponseBody

interface JurisdictionApi {
    /**
     * Returns the raw response, so callers check the status and read the body themselves.
     */
    @GET("users/{userId}/jurisdictions/{jurisdiction}/product/{product}")
    suspend fun getJurisdiction(
        @Path("userId") userId: String,
        @Path("jurisdiction") jurisdiction: String?,
        @Path("product") product: String,
        @Header("X-Auth-Token") authToken: String,
    ): Response<ResponseBody>
}
