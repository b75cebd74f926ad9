package app.session

import com.google.firebase.Timestamp

/**
 * A session as the session-time formatter reads it (IndexedConsumer kind 21, the body of
 * app.alrador.SessionTimeFormatter): when it was [created].
 */
data class Session(val created: Timestamp)
