/*
 * Wraps the single "url" string read from a JSON response body; a missing key yields optString's
 * default rather than an exception.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

data class ExternalScreenUploadUrlResponse(val url: String) {


    override fun toString(): String {
        return "ResponseExternalScreenGenerateUploadUrl(url=$url)"
    }

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody, ): ExternalScreenUploadUrlResponse {
            return ExternalScreenUploadUrlResponse(JSONObject(body.string()).optString("url"))
        }
    }
}
