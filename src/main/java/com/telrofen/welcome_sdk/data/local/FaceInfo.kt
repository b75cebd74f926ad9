package com.telrofen.welcome_sdk.data.local

import org.json.JSONObject

/**
 * One face kept in the SDK's local face store (FaceInfoStore): the customer and the face template (the recognition
 * kit's) that a face login on the device compares the selfie's template with (SelfiePresenter);
 * FaceInfosCallback hands the faces read from the store to the FaceInfoListener.
 */
class FaceInfo(
    val customerUUID: String,
    val template: String,
) {
    fun toJson(): JSONObject = JSONObject().put("customerUUID", customerUUID).put("template", template)

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = FaceInfo(json.getString("customerUUID"), json.getString("template"))
    }
}
