package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The answer of OmniApi.getRegions ("omni/getRegions"): the codes of the regions a session can be
 * opened in.
 */
data class RegionsResponse(val regions: List<String>) {

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): RegionsResponse {
            // A body without a "regions" array gives no regions.
            val array = JSONObject(body.string()).optJSONArray("regions")
                ?: return RegionsResponse(emptyList())
            return RegionsResponse(List(array.length()) { array.getString(it) })
        }
    }
}
