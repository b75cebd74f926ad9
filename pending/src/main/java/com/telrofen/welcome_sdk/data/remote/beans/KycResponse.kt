/*
 * Wraps the KycItem list built from the "kyc" array of a JSON response body; parse hands that
 * array to mapObjects with KycItem.fromJson as the converter.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.commons.extensions.jsonArray
import com.telrofen.welcome_sdk.commons.extensions.mapObjects
import okhttp3.ResponseBody
import org.json.JSONObject

class KycResponse(
    private val kycItems: List<KycItem>
) {

    fun getKycItems() = kycItems

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody, ): KycResponse {
            // The JSONObject constructor throws JSONException if the body is not a JSON object.
            val kycArray = JSONObject(body.string()).jsonArray("kyc")
            return KycResponse(
                kycArray
                    .mapObjects(KycItem.Companion::fromJson))
        }
    }
}
