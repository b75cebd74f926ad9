package app.date

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the dates the session server sends in its HTTP "Date" header (RFC 1123, e.g.
 * "Tue, 15 Dec 2026 10:00:00 GMT"); parseSessionInfo keeps the result as the session's
 * serverCreated.
 */
class DateFormatter {

    /** Null for a missing header or one that isn't an HTTP date. */
    fun parse(date: String?): Date? {
        date ?: return null
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.parse(date, ParsePosition(0))
    }
}
