package com.cylanix.libs.geolocationsdk.docs

import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.util.Date

/**
 * The location doc that the geolocation server makes from a GeoComply geopacket: whether the
 * check passed ([result]), its token ([jwt]), the region, session and products it holds for, when
 * it expires, and the user messages of a check that did not pass. [parse] reads the server's JSON
 * (or the location store's copy of it); [toJSONString] writes what the store keeps. [jsonLocationDoc]
 * is the JSON it was read from.
 *
 * The server's keys are those of the fields ("jwt", "result", "region", "sessionId", "product",
 * "products", "allowableProducts", "errorReasons", "userMessages" with "rule", "title", "message" and
 * "retry", "expires" as an ISO-8601 instant, "geolocateIn" in seconds, "ipAddress", "scheduleBuffer"
 * in milliseconds); no file names them, so they are a guess (README). [calculatedExpiry] is worked
 * out on the device when the doc arrives: that time plus [geolocateIn].
 */
class LegacyGeoComplyLocationDoc private constructor(private val json: JSONObject) {

    val jsonLocationDoc: String = json.toString()

    val jwt: String? = json.optStringOrNull("jwt")
    val result: Boolean = json.optBoolean("result", false)
    val region: String? = json.optStringOrNull("region")
    val sessionId: String? = json.optStringOrNull("sessionId")
    val product: String? = json.optStringOrNull("product")
    val products: List<String>? = json.optJSONArray("products")?.strings()
    val allowableProducts: List<String>? = json.optJSONArray("allowableProducts")?.strings()
    val errorReasons: String? = json.optStringOrNull("errorReasons")
    val ipAddress: String? = json.optStringOrNull("ipAddress")
    val geolocateIn: Int? = if (json.has("geolocateIn")) json.optInt("geolocateIn") else null
    val scheduleBuffer: Long? = if (json.has("scheduleBuffer")) json.optLong("scheduleBuffer") else null
    val expires: Date? = json.optStringOrNull("expires")?.let { Date.from(Instant.parse(it)) }
    val calculatedExpiry: Date? = json.optStringOrNull("calculatedExpiry")?.let { Date.from(Instant.parse(it)) }
        ?: geolocateIn?.let { Date(System.currentTimeMillis() + it * 1000L) }

    val userMessages: ArrayList<LocationErrorMessage>? = json.optJSONArray("userMessages")?.let { messages ->
        (0 until messages.length()).mapTo(ArrayList()) { i ->
            val message = messages.getJSONObject(i)
            LocationErrorMessage(
                message.optString("rule"),
                message.optString("title"),
                message.optString("message"),
                message.optBoolean("retry", false),
            )
        }
    }

    private var crossSell: String? = json.optStringOrNull("crossSellFromProduct")

    /** The product whose check this doc was taken over from (cross-sell); null when its own. */
    val crossSellFromProduct: String? get() = crossSell

    fun setCrossSellFromProduct(product: String?) {
        crossSell = product
    }

    /** A doc holds for its own product and for the products it allows. */
    fun isValidForProduct(product: String): Boolean =
        this.product == product || allowableProducts?.contains(product) == true

    /** True when every user message allows a retry. */
    fun hasOnlyRetriableErrors(): Boolean = userMessages.orEmpty().all { it.retry }

    fun toJSONString(): String = JSONObject(jsonLocationDoc).apply {
        calculatedExpiry?.let { put("calculatedExpiry", it.toInstant().toString()) }
        put("crossSellFromProduct", crossSell ?: JSONObject.NULL)
    }.toString()

    companion object {
        /** The doc of [json]; null when it is empty or not a JSON object. */
        @JvmStatic
        fun parse(json: String?): LegacyGeoComplyLocationDoc? =
            if (json.isNullOrBlank()) null
            else runCatching { LegacyGeoComplyLocationDoc(JSONObject(json)) }.getOrNull()

        private fun JSONObject.optStringOrNull(key: String): String? =
            if (isNull(key)) null else optString(key)

        private fun JSONArray.strings(): List<String> = (0 until length()).map { getString(it) }
    }
}
