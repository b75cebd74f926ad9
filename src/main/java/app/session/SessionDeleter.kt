package app.session

import app.auth4.RefreshableSession

/**
 * Deletes a product's session (LocalSessionStore clears it locally, RemoteSessionStore on the
 * server). The session is null when there is none to delete.
 */
interface SessionDeleter {
    fun deleteSession(session: RefreshableSession?, productKey: String)
}
