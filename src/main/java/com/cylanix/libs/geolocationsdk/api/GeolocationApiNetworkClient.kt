package com.cylanix.libs.geolocationsdk.api

import app.config7.CoreConfig
import app.domain.CustomEnvironment
import app.support.AppHelpers
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException
import java.net.URI

/**
 * The geolocation server's client. [mapSolution] gives the name under which a supported solution is
 * sent to the server (SwitchLambda's last kind hands it on).
 *
 * The server is on the core API host of the app's environment (APP_ENVIRONMENT, through the core
 * config; a custom:<api>,<web> environment names its own host and path). [getLicense] fetches the
 * GeoComply licence of a region and product, [getLocationDoc] sends a geopacket and gets its location
 * doc; both send the session's auth token as a bearer token and run on the caller's thread. The
 * paths and bodies are named in no file: `GET geolocation/license?region=&product=` answering
 * {"license", "expires"} and `POST geolocation/location` with {"geopacket", "userId", "sessionId",
 * "region", "product"} answering the doc are guesses (README).
 */
class GeolocationApiNetworkClient(
    private val sessionStore: IGeolocationSessionStore,
    private val http: OkHttpClient = OkHttpClient(),
) {
    /** A request the server refused: its HTTP status and message. */
    class ApiError(val code: Int, message: String) : IOException(message)

    /** The licence of [region] and [product] (its code): {"license", "expires"}. */
    @Throws(IOException::class)
    fun getLicense(region: String, product: String): JSONObject {
        val url = "${baseUrl()}geolocation/license".toHttpUrl().newBuilder()
            .addQueryParameter("region", region)
            .addQueryParameter("product", product)
            .build()
        return JSONObject(call(Request.Builder().url(url).get()))
    }

    /** The location doc (its JSON) that the server makes from [geopacket]. */
    @Throws(IOException::class)
    fun getLocationDoc(geopacket: String, userId: String, sessionId: String, region: String, product: String): String {
        val body = JSONObject()
            .put("geopacket", geopacket)
            .put("userId", userId)
            .put("sessionId", sessionId)
            .put("region", region)
            .put("product", product)
            .toString()
            .toRequestBody("application/json".toMediaType())
        return call(Request.Builder().url("${baseUrl()}geolocation/location").post(body))
    }

    private fun call(builder: Request.Builder): String {
        sessionStore.session?.let { builder.header("Authorization", "Bearer ${it.userAuthToken}") }
        http.newCall(builder.build()).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw ApiError(response.code, "HTTP ${response.code} $text".trim())
            return text
        }
    }

    /** The core API's base URL of the environment in force, ending in "/". */
    private fun baseUrl(): String {
        val environment = CoreConfig.instanceHolder.firstBufferedValue()?.environment
            ?: throw IOException("No environment is set on the core config")
        val path = (environment as? CustomEnvironment)?.let { URI(it.api).path }.orEmpty().trimEnd('/')
        return "${AppHelpers.getUrlScheme(environment)}://${AppHelpers.getApiHost(environment)}$path/"
    }

    companion object {
        @JvmStatic
        fun mapSolution(solution: SupportedSolutions): String = solution.name
    }
}
