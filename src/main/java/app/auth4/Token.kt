package app.auth4

import app.ui.helpers.decodeJwtPayload as decodePayload
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

data class Token(val jwt: String) {

    /** The token as sent to the server and stored (the JWT itself). */
    val value: String get() = jwt

    /**
     * Throws IllegalStateException if the payload can't be decoded, and JSONException if "crt" is
     * missing.
     */
    fun createdAt(): Date {
        val payload = decodePayload(this) ?: throw IllegalStateException()
        val seconds = JSONObject(payload).getLong("crt")
        // The claim holds epoch seconds, so "crt" 60 becomes Date(60000).
        return Date(TimeUnit.SECONDS.toMillis(seconds))
    }

    /**
     * Throws like createdAt when the payload can't be decoded or "exp" is absent.
     */
    fun expiresAt(): Date {
        val payload = decodePayload(this) ?: throw IllegalStateException()
        val seconds = JSONObject(payload).getLong("exp")
        return Date(TimeUnit.SECONDS.toMillis(seconds))
    }

    // True if the token is still unexpired five seconds from now; false when the payload can't be read
    /** Whether the token is still good for more than the next five seconds (isValid). */
    fun isNotExpiringSoon(): Boolean = isValid()

    fun isValid(): Boolean {
        val threshold = Calendar.getInstance()
        threshold.add(Calendar.MILLISECOND, 5000)
        // runCatching also turns a missing or non-numeric "exp" into false.
        return runCatching { expiresAt().after(threshold.time) }.getOrDefault(false)
    }
}
