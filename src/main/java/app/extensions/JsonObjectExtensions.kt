package app.extensions

import org.json.JSONObject

/**
 * The JSON object that [selector] picks out of this one (DeviceMarkerSaver passes SwitchFunction1
 * kind 4, which takes the "session" object). Throws when the selector finds none.
 */
fun JSONObject.filterWith(selector: (Any?) -> Any?): JSONObject = selector(this) as JSONObject

/**
 * The string under [key] in [jsonObject], or null when the key is missing or holds JSON null.
 */
fun optStringOrNull(key: String, jsonObject: JSONObject): String? =
    if (jsonObject.isNull(key)) null else jsonObject.getString(key)
