package account.login

import app.auth4.RefreshableSession
import app.auth4.Token
import app.functions.FiveArgFunction
import org.json.JSONObject

/**
 * The session modal's page-message handlers, chosen by [kind], invoked with topic, method,
 * parameters, modal and context:
 * - 1: the onboarding page's new session (WebViewSessionLoader): its parameters carry the session
 *   as the pages send it on that topic (sessionId, authToken, loginToken; as coroutines.DeviceMarkerSaver reads it); it is put into [owner]'s state
 *   holder, whose collector completes the login.
 */
class SessionModalCallback(
    private val owner: SessionModalState,
    private val kind: Int
) : FiveArgFunction {

    override fun invoke(topic: Any?, method: Any?, parameters: Any?, modal: Any?, context: Any?): Any? {
        when (kind) {
            1 -> {
                val json = JSONObject(parameters as String)
                owner.stateHolder.state.value = RefreshableSession(
                    json.getString("sessionId"),
                    Token(json.getString("authToken")),
                    Token(json.getString("loginToken"))
                )
            }
            else -> throw IllegalArgumentException("No callback $kind")
        }
        return Unit
    }
}
