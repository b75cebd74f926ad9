/*
 * Mutable holder for a session id and user id, both null by default.
 */
package app.alrador

data class SessionCtx(var sessionId: String? = null, var userId: String? = null)
