/*
 * Converts between a String-to-Boolean map and a JSON object string, and a null input in either
 * direction gives null.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

object BooleanMapJson {
	fun toJson(map: Map<String, Boolean>?): String? {
		return map?.let { insertMap ->
			val jsonObject = JSONObject()
			for ((key, value) in insertMap) {
				jsonObject.put(key, value)
			}
			return jsonObject.toString()
		}
	}

	fun parseBooleanMap(json: String?): Map<String, Boolean>? {
		return json?.let {
			val map = mutableMapOf<String, Boolean>()
			val jsonObject = JSONObject(json)
			val keys = jsonObject.keys()

			while (keys.hasNext()) {
				val key = keys.next()
				var value = false
				// Only text equal to "true", ignoring case, becomes true, and an empty key always
				// maps to false.
				if (key.isNotEmpty()) {
					value = jsonObject.getString(key).toBoolean()
				}
				map[key] = value
			}
			return map
		}
	}
}
