package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The server's reading of an uploaded ID image (OmniApi.uploadIdCapture): whether a document was
 * found, its glare, sharpness and shadow scores, whether it is readable, and the type of id it
 * classified. The ID capture repository refuses the image on these scores.
 */
class IdDocumentResponse(
    private val documentDetected: Boolean,
    private val glare: Int,
    private val sharpness: Int,
    val shadow: Double,
    private val readable: Boolean,
    val typeOfId: String?,
) {

    fun isDocumentDetected(): Boolean = documentDetected

    fun getGlare(): Int = glare

    fun getSharpness(): Int = sharpness

    fun isReadable(): Boolean = readable

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): IdDocumentResponse {
            // Reading the body consumes it; missing scores count as a refused image.
            val json = JSONObject(body.string())
            return IdDocumentResponse(
                json.optBoolean("classification"),
                json.optInt("glare"),
                json.optInt("sharpness"),
                json.optDouble("shadow", 0.0),
                json.optBoolean("readability"),
                if (json.has("typeOfId")) json.optString("typeOfId") else null,
            )
        }
    }
}
