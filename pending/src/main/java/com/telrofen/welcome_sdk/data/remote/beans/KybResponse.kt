/*
 * Turns the JSON array under "kyb" in a response body into a list of KybItem objects, one per
 * element, in array order.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.commons.extensions.jsonArray
import okhttp3.ResponseBody
import org.json.JSONObject

class KybResponse(
    private val items: List<KybItem>
) {

    fun getItems() = items

    companion object {

        @JvmStatic
        fun parse(body: ResponseBody): KybResponse {
            // body.string() reads and closes the whole body, so parse can run only once per
            // response.
            val kybArray = JSONObject(body.string()).jsonArray("kyb")
            return KybResponse(
                (0 until kybArray.length())
                    .map { kybArray.getJSONObject(it) }
                    .map { KybItem.fromJson(it) }
            )
        }
    }
}
