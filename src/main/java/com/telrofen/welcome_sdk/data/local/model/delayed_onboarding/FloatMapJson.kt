/*
 * Converts between a String-to-Float map and a JSON object string, and a null input in either
 * direction gives null. toJson writes null values as empty strings and parseFloatMap reads empty
 * strings back as 0f, so a null entry comes back as 0f.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

object FloatMapJson {
    fun toJson(map: Map<String, Float?>?): String? {
        return map?.let { insertMap ->
            val jsonObject = JSONObject()
            for ((key, value) in insertMap) {
                // A null value is written as "" rather than skipped, so its key still appears in
                // the JSON.
                value?.let {
                    jsonObject.put(key, value)
                } ?: run {
                    jsonObject.put(key, "")
                }
            }
            return jsonObject.toString()
        }
    }

    fun parseFloatMap(json: String?): Map<String, Float>? {
        return json?.let {
            val map = mutableMapOf<String, Float>()
            val jsonObject = JSONObject(json)
            val keys = jsonObject.keys()

            while (keys.hasNext()) {
                val key = keys.next()
                var value = 0f
                // An empty key or an empty value maps to 0f; any other value must parse as a
                // float or toFloat throws.
                val raw = jsonObject.getString(key)
                if (key.isNotEmpty() && raw.isNotEmpty()) {
                    value = raw.toFloat()
                }
                map[key] = value
            }
            return map
        }
    }
}
