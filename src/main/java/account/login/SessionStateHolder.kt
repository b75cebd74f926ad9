package account.login

import app.auth4.RefreshableSession
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The holder of the session state, as SessionManager keeps it (sessionStateHolder) and as the
 * onboarding modal (SessionModalState.stateHolder) fills it: [state] is the session that the
 * onboarding page hands back, null until then.
 */
class SessionStateHolder {
    val state: MutableStateFlow<RefreshableSession?> = MutableStateFlow(null)
}
