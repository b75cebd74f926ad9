package api

/**
 * One reality-check status: the reminder interval and the time left in the session (minutes), and
 * the session summary the reminder shows (sessionCount, sessionDuration).
 */
data class RealityCheckStatus(
    val intervalMinutes: Int,
    val remainingMinutes: Int,
    val sessionCount: Int,
    val sessionDuration: Double,
)
