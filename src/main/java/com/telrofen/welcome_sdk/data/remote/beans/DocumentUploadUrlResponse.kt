/*
 * Holds a presigned upload URL and a reference id read from a JSON response body; the companion
 * implements ResponseParser, so it can serve as that type's parser.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

data class DocumentUploadUrlResponse(private val preSignedUrl: String, @JvmField var referenceId: String) {

    fun getPreSignedUrl() = preSignedUrl

    override fun toString(): String {
        return "ResponseDocumentUploadUrl(preSignedUrl=$preSignedUrl, referenceId=$referenceId)"
    }

    companion object: ResponseParser<DocumentUploadUrlResponse> {
        override fun parse(body: ResponseBody, ): DocumentUploadUrlResponse {
            val json = JSONObject(body.string())
            return DocumentUploadUrlResponse(json.optString("preSignedUrl"), json.optString("referenceId"))
        }
    }
}
