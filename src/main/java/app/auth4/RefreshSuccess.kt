/*
 * A LoginResponse that wraps a RefreshableSession; its toString labels it as Success.
 */
package app.auth4

data class RefreshSuccess(val refreshableSession: RefreshableSession) : LoginResponse() {
    override fun toString(): String = "Success(refreshableSession=$refreshableSession)"
}
