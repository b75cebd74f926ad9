/*
 * Time reading: POSIX milliseconds plus nullable time since last NTP sync.
 */
package time.kronos

data class KronosTime(
    val posixTimeMs: Long,
    val timeSinceLastNtpSyncMs: Long?,
)
