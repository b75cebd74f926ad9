package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

/**
 * One face-login attempt (SelfiePresenter): the selfie as a Base64 JPEG, its face template (the recognition kit's),
 * the customer it must be ([customerUUID], null for one to N) and when it was taken. It is what the identify call
 * sends, and what FaceLoginSyncManager stores, as [toJson], when the server could not decide it.
 */
class FaceLoginData(
    val base64Image: String,
    val template: String,
    val customerUUID: String?,
    val timestamp: Long,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("base64Image", base64Image)
        .put("template", template)
        .put("customerUUID", customerUUID)
        .put("timestamp", timestamp)

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = FaceLoginData(
            json.getString("base64Image"),
            json.getString("template"),
            json.optString("customerUUID").takeIf { it.isNotEmpty() && !json.isNull("customerUUID") },
            json.getLong("timestamp"),
        )
    }
}
