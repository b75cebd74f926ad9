package app.auth4

/**
 * The biometric login ended before asking for credentials: the biometric status was not DATA
 * (LoginController.performLogin). It carries no session.
 */
object LoginCancelled : LoginResponse() {
    override fun toString(): String = "LoginCancelled"
}
