package app.ui.helpers

import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

// Moved as is from pending ComposeUiUtils.kt (a grab-bag that does not compile yet), so that
// CallbackHandler can come in without it.
/**
 * Only values are normalized, not keys. "Big Win" becomes "big_win", and Locale.ROOT keeps the
 * casing the same on every device locale.
 */
fun normalizeJsonValue(value: Any?): Any? =
    when (value) {
        is String -> value.replace(" ", "_").lowercase(Locale.ROOT)
        is JSONObject -> normalizeJsonObject(value)
        is JSONArray -> JSONArray().apply {
            for (index in 0 until value.length()) {
                val normalized = normalizeJsonValue(value.get(index))
                put(normalized)
            }
        }
        // null becomes JSONObject.NULL because put with a null value would remove the key instead
        // of storing it.
        null -> JSONObject.NULL
        else -> value
    }

fun normalizeJsonObject(value: JSONObject): JSONObject = JSONObject().apply {
    for (key: String in value.keys()) {
        val normalized = normalizeJsonValue(value.opt(key))
        put(key, normalized)
    }
}
