package account.login

import org.json.JSONObject

/**
 * Whether a modal page's message starts a session flow: the account-session topic's "new" method
 * (the capability SessionFlows.flowNew gives). PresentModalSessionUseCase then titles the modal.
 */
fun isFlowMessage(message: String, nextState: String): Boolean =
    message == "account-session" && nextState == "new"

/**
 * The flow ("join" or "login") that a session flow message's parameters name under "flowType";
 * null when there are none or they are not a JSON object.
 */
fun flowTypeOf(deeplinkContext: String?): String? {
    if (deeplinkContext == null) return null
    return try {
        JSONObject(deeplinkContext).optString("flowType").ifEmpty { null }
    } catch (e: org.json.JSONException) {
        null
    }
}
