/*
 * Shared success value whose getName always returns the JSON string {"result":{}}.
 */
package app.config4

import org.json.JSONObject

internal object SuccessResponse : NamedValue {
    override fun getName(): String {
        val success = JSONObject(
            mapOf(
                "result" to emptyMap<String, Any>()
            )
        ).toString()
        return success
    }
}
