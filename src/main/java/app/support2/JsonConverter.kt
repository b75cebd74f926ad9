package app.support2

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** Turns a property's value into the Gson element that a JSON writer adds. */
object JsonConverter {
    /**
     * null becomes JSON null, an element stays as it is, booleans, numbers and strings become
     * primitives, lists become arrays, maps become objects (keys as text), anything else its text.
     */
    @JvmStatic
    fun toJsonElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is JsonElement -> value
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is String -> JsonPrimitive(value)
        is Iterable<*> -> JsonArray().also { array -> value.forEach { array.add(toJsonElement(it)) } }
        is Map<*, *> -> JsonObject().also { json -> value.forEach { (k, v) -> json.add(k.toString(), toJsonElement(v)) } }
        else -> JsonPrimitive(value.toString())
    }
}
