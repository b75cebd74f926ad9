/*
 * Parses a session-creation response body into four strings: a video recording id, a session id, a
 * token and an API key.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

data class CreateSessionResponse(
    val videoRecordingId: String,
    val sessionId: String,
    val token: String,
    val openTokApiKey: String
){

    override fun toString(): String {
        return "ResponseCreateSession(videoRecordingId=$videoRecordingId, sessionId=$sessionId, token=$token, openTokApiKey=$openTokApiKey)"
    }

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody, ): CreateSessionResponse {
            val jsonObject = JSONObject(body.string())
            // optString returns a default instead of throwing for a missing key, so absent fields
            // never fail the parse; the JSON "apiKey" value is stored as openTokApiKey.
            return CreateSessionResponse(
                jsonObject.optString("videoRecordingId"),
                jsonObject.optString("sessionId"),
                jsonObject.optString("token"),
                jsonObject.optString("apiKey")
            )
        }
    }

}
