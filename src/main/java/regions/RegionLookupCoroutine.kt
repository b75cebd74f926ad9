package regions

import app.config5.RegionApi
import app.model.Environment2
import app.model.ProductType
import com.cylanix.libs.coremodules.regions.data.ApiUrlConfiguration
import com.cylanix.libs.coremodules.regions.data.RegionResponse
import com.google.gson.Gson
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * Asks the regions API of [environment] and [productDomain] for the user's region and the live
 * regions (at the REGIONS_API setting's URL when it is set, e.g. a server on this machine).
 * Throws when the call fails or the answer is not successful or has no body.
 */
internal suspend fun CoreRegions.RegionLookupCoroutine(
    latitude: Double?,
    longitude: Double?,
    countryCode: String,
    productDomain: ProductType,
    clientVersion: String,
    environment: Environment2,
): RegionResponse {
    val regionApi = Retrofit.Builder()
        .baseUrl(GlobalContext.getOrNull()?.getProperty<String>("REGIONS_API")?.ifEmpty { null }
            ?: ApiUrlConfiguration.getUrl(environment, productDomain))
        .build()
        .create(RegionApi::class.java)

    val response = regionApi.fetchRegion(
        latitude = latitude,
        longitude = longitude,
        country = countryCode,
        product = productDomain.label,
        clientVersion = clientVersion,
        clientPlatform = "ANDROID",
    )
    val body = response.body()?.string()
    if (!response.isSuccessful || body == null) {
        throw IllegalStateException("Error getting regions: ${response.code()}")
    }
    // A missing header or any value other than "true" (any case) gives false.
    val isRestricted = response.headers()["country-code-restricted"]?.toBoolean() ?: false
    return Gson().fromJson(body, RegionResponse::class.java).copy(isCountryCodeRestricted = isRestricted)
}
