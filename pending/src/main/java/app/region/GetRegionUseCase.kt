/*
 * Fetches region data for an environment and product from a remote endpoint and parses a
 * successful body into RegionResponse. fetchRegions first writes the shared LazyConstants.apiUrl,
 * then reads LazyConstants.regionApi and calls it. A success is tagged with the
 * country-code-restricted response header, and a failed response is logged and yields null.
 */
package app.region

import android.util.Log
import app.config5.LazyConstants
import app.config5.RegionApi
import app.model.Environment
import app.model.ProductType
import com.cylanix.libs.coremodules.regions.data.ApiUrlConfiguration
import com.cylanix.libs.coremodules.regions.data.RegionResponse
import com.google.gson.Gson

public class GetRegionUseCase(
    private val gson: Gson,
) {

    public suspend fun fetchRegions(
        latitude: Double?,
        longitude: Double?,
        countryCode: String?,
        product: ProductType,
        apiKey: String?,
        environment: Environment,
    ): RegionResponse? {
        LazyConstants.apiUrl = ApiUrlConfiguration.getUrl(environment, product)
        val apiService: RegionApi = LazyConstants.regionApi

        val apiResponse = apiService.fetchRegion(
            latitude = latitude,
            longitude = longitude,
            countryCode = countryCode,
            productCode = product.code,
            accessKey = apiKey,
            platform = "ANDROID",
        )

        val response = apiResponse.response
        if (response.isSuccessful) {
            // A null body also gives null, even when the response succeeded.
            return apiResponse.body?.string()?.let {
                // A missing header gives false, and so does any value except "true" in any letter
                // case; "yes" gives false.
                val isRestricted = response.headers["country-code-restricted"]?.toBoolean() ?: false
                gson.fromJson(it, RegionResponse::class.java).copy(isCountryCodeRestricted = isRestricted)
            }
        } else {
            Log.e("GetRegionUseCase", "Error getting regions: $response")
            return null
        }
    }
}
