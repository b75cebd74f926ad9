package api

import org.json.JSONObject

/**
 * Reads a reality-check status body. Missing keys or wrong types throw JSONException
 * (AlraDorManager.fetchStatus turns any failure into null).
 */
object RealityCheckResponseParser {

    fun parse(json: String): RealityCheckStatus {
        val obj = JSONObject(json)
        return RealityCheckStatus(
            intervalMinutes = obj.getInt("interval_minutes"),
            remainingMinutes = obj.getInt("remaining_minutes"),
            sessionCount = obj.getInt("session_count"),
            sessionDuration = obj.getDouble("session_duration"),
        )
    }
}
