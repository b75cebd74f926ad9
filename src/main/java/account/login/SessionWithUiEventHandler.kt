package account.login

import app.auth4.RefreshableSession
import app.auth4.SessionSuccess

/**
 * Handles a session that the web view reports while a UI login runs (RefreshSessionJob collects
 * the session cache's flow into it; AccountSessionSource's DeviceMarkerSaver emits the session
 * parsed from the page): the login's outcome completes with that session.
 */
class SessionWithUiEventHandler(
    private val useCase: GetSessionWithUIUseCase
) : suspend (Any) -> Unit {
    override suspend fun invoke(session: Any) {
        useCase.result?.complete(SessionSuccess(session as RefreshableSession))
    }
}
