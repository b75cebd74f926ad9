package app.auth4

/**
 * The biometric login ran to its end without a session: the prompt asked for a retry, the
 * request failed, or the response held no session or user. It carries no session.
 */
object LoginCompleted : LoginResponse() {
    override fun toString(): String = "LoginCompleted"
}
