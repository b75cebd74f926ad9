/*
 * Immutable pairing of a required user id with an optional session id.
 */
package app.alrador

data class SessionSnap(
        val userId: String,
        val sessionId: String?
)
