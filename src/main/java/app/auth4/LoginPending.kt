package app.auth4

/**
 * The user cancelled the biometric prompt ("Biometric Login Cancelled"); no login was attempted
 * and the user may still log in another way. It carries no session.
 */
object LoginPending : LoginResponse() {
    override fun toString(): String = "LoginPending"
}
