/*
 * Serializes a String map to a JSON object string, writing null values as "" and returning "" for
 * a null map.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

object StringMapJson {
	fun toJson(map: Map<String, String?>?): String {
		return map?.let { insertMap ->
			val jsonObject = JSONObject()
			for ((key, value) in insertMap) {
				value?.let {
					jsonObject.put(key, value)
				} ?: run {
					jsonObject.put(key, "")
				}
			}
			return jsonObject.toString()
		} ?: ""
	}
}
