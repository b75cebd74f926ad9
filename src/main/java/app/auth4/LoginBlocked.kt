package app.auth4

/**
 * The fit-for-play check stopped the login before the credentials were sent. It carries no
 * session.
 */
object LoginBlocked : LoginResponse() {
    override fun toString(): String = "LoginBlocked"
}
