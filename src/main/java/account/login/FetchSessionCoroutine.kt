package account.login

import authmodel.PriorSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject

/**
 * Coroutine body that app.session3's prior-session coroutine launches in the use case's scope once
 * a session exists: asks the API's prior-session endpoint with the session's token and completes
 * [result] with the prior session (its timestamp). A failed request is logged and completes
 * [result] with the failure.
 */
class FetchSessionCoroutine(
    private val getPriorSessionUseCase: GetPriorSessionUseCase,
    private val session: String,
    private val result: CompletableDeferred<PriorSession>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userApi = getPriorSessionUseCase.userApi
        runCatching {
            val request = Request.Builder()
                .url(userApi.apiIdentities.value.baseUrl().toHttpUrl().newBuilder().addPathSegments("session/prior").build())
                .header("Accept", "application/json")
                .header("X-Auth-Token", session)
                .build()
            val body = withContext(Dispatchers.IO) {
                userApi.httpClient.get().newCall(request).execute().use { response ->
                    check(response.isSuccessful) { "HTTP ${response.code}" }
                    response.body!!.string()
                }
            }
            PriorSession(JSONObject(body).getString("timestamp"))
        }.onSuccess {
            result.complete(it)
        }.onFailure {
            getPriorSessionUseCase.logSessionEventUseCase.log("error", "Prior Session request failed: ${it.message}")
            result.completeExceptionally(it)
        }
    }
}
