/*
 * The SessionOutcome that holds a session, so sessionOrNull and requireSession return it instead
 * of null or throwing.
 */
package app.auth4

data class SessionSuccess(val refreshableSession: RefreshableSession) : SessionOutcome() {
    override fun toString(): String = "Success(refreshableSession=$refreshableSession)"
}
