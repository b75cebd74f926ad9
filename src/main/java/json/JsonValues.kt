package json

import org.json.JSONObject

/** Readers of optional JSON values. */
object JsonValues {
    /** [json]'s string under [key], or null when the key is absent or JSON null. */
    @JvmStatic
    fun optNullableString(key: String, json: JSONObject): String? =
        json.takeIf { !it.isNull(key) }?.getString(key)
}
