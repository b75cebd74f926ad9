package app.auth4

/**
 * The remote store declined to give a session; SessionRequestHandler passes it on as it is. It
 * carries no session.
 */
object SessionDeclined : SessionOutcome() {
    override fun toString(): String = "SessionDeclined"
}
