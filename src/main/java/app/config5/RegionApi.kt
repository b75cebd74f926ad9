/*
 * Retrofit endpoint that sends a GET to fd-regions/region with optional lat and long query values
 * and four required client headers, returning the raw response body. Retrofit leaves out null
 * query parameters, so coordinates can be omitted.
 */
package app.config5

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import okhttp3.ResponseBody

interface RegionApi {
    @GET("fd-regions/region")
    suspend fun fetchRegion(
        @Query("lat") latitude: Double?,
        @Query("long") longitude: Double?,
        @Header("x-country") country: String,
        @Header("x-product") product: String,
        @Header("x-client-version") clientVersion: String,
        @Header("x-client-platform") clientPlatform: String
    ): Response<ResponseBody>
}
