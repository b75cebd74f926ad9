package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONArray

/**
 * The answer of OmniApi.getAllFlows ("omni/flow/get-all"): every flow configured on the server.
 */
data class FlowsResponse(val flows: List<Flow>) {

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): FlowsResponse {
            // The body is a JSON array of flows.
            val array = JSONArray(body.string())
            return FlowsResponse(List(array.length()) { Flow.fromJson(array.getJSONObject(it)) })
        }
    }
}
