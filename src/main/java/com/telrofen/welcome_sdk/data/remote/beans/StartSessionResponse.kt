package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The answer of OmniApi.startSession ("omni/start"): the session token that later calls carry,
 * the interview id and the region of the session.
 */
data class StartSessionResponse(val token: String, val interviewId: String, val region: String?) {

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): StartSessionResponse {
            // Reading the body consumes it; missing keys give empty strings, a missing region null.
            val jsonObject = JSONObject(body.string())
            return StartSessionResponse(
                jsonObject.optString("token"),
                jsonObject.optString("interviewId"),
                if (jsonObject.has("region")) jsonObject.optString("region") else null
            )
        }
    }
}
