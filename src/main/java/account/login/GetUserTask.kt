package account.login

import app.auth3.parseUser
import app.auth4.RefreshableSession
import app.domain.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * Coroutine body that app.session.UserDetailsJob launches in the use case's scope once a session
 * exists: asks the API's user endpoint for the session's user (with the session's headers) and
 * completes [result] with the user of the answer (app.auth3's parseUser, an AccountUser). A failed
 * request is logged and completes it with null.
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
                .url(userApi.apiIdentities.value.baseUrl().toHttpUrl().newBuilder().addPathSegment("user").build())
                .header("Accept", "application/json")
                .header("X-Auth-Token", session.authToken.value)
                .header("Session-ID", session.sessionId)
                .build()
            val body = withContext(Dispatchers.IO) {
                userApi.httpClient.get().newCall(request).execute().use { response ->
                    if (response.isSuccessful) response.body?.string() else null
                }
            }
            parseUser(body)
        }.onFailure {
            getUserUseCase.logSessionEventUseCase.log("error", "User Details request failed: ${it.message}")
        }.getOrNull()
        result.complete(user)
    }
}
