package account.login

import app.account.AccountSettings
import app.auth4.RefreshableSession
import app.domain.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject

/**
 * Coroutine body that app.session.UserDetailsJob launches in the use case's scope once a session
 * exists: asks the API's user endpoint for the session's user (with the session's headers) and
 * completes [result] with the user's account settings (the answer's flags). A failed request is
 * logged and completes it with null.
 */
class GetUserTask(
    private val getUserUseCase: GetUserUseCase,
    private val session: RefreshableSession,
    private val appDomain: AppDomain,
    private val result: CompletableDeferred<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userApi = getUserUseCase.userApi
        val user = runCatching {
            val request = Request.Builder()
                .url(userApi.apiIdentities.value.baseUrl() + "user")
                .header("Accept", "application/json")
                .header("X-Auth-Token", session.authToken.value)
                .header("Session-ID", session.sessionId)
                .build()
            val body = withContext(Dispatchers.IO) {
                userApi.httpClient.get().newCall(request).execute().use { response ->
                    if (response.isSuccessful) response.body?.string() else null
                }
            }
            body?.let { JSONObject(it).optJSONObject("flags") }?.let { flags ->
                AccountSettings(flags.keys().asSequence().associateWith { flags.opt(it) })
            }
        }.onFailure {
            getUserUseCase.logSessionEventUseCase.log("error", "User Details request failed: ${it.message}")
        }.getOrNull()
        result.complete(user)
    }
}
