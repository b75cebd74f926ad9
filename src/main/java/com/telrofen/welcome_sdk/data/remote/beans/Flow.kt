package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * One onboarding flow configured on the server (OmniApi.getFlowById, "omni/flow/{id}"), known by
 * the id that the path takes and its name.
 */
data class Flow(val id: String, val name: String) {

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): Flow = fromJson(JSONObject(body.string()))

        // Missing keys give empty strings.
        @JvmStatic
        fun fromJson(jsonObject: JSONObject): Flow =
            Flow(jsonObject.optString("id"), jsonObject.optString("name"))
    }
}
