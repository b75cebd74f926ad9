package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

/**
 * The server's answer to a face login's identify call (omni/oneToN/v2/identify, omni/1to1/v2/identify): the customer
 * whose face the selfie shows ([customerUUID], null when it matches none) and the [token] of the login. The answer's
 * keys are a guess: no file names them.
 */
class ResponseFaceLogin(
    val customerUUID: String?,
    val token: String?,
) {
    companion object {
        @JvmStatic
        fun parse(json: String): ResponseFaceLogin {
            val answer = JSONObject(json)
            fun text(key: String) = answer.optString(key).takeIf { it.isNotEmpty() && !answer.isNull(key) }
            return ResponseFaceLogin(text("customerUUID"), text("token"))
        }
    }
}
