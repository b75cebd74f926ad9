/*
 * Serializes a failure into a JSON string nested under "failure", such as
 * {"failure":{"type":…,"message":"timeout"}}, while toString gives a separate readable form.
 */
package app.config4

import org.json.JSONObject

/**
 * Failure response. Serializes to a type/message JSON object.
 */
internal data class FailureResponse(
    val result: ConfigResult,
    val message: String
) : NamedValue {
    override fun getName(): String {
        val errorJson = mapOf(
            "failure" to mapOf(
                "type" to result.type,
                "message" to message
            )
        )
        val success = JSONObject(errorJson).toString()
        return success
    }

    override fun toString(): String = "Error(result=$result, message=$message)"
}
