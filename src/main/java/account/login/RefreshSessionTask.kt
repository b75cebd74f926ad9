package account.login

import app.auth3.parseSessionInfo
import app.auth4.SessionMissing
import app.auth4.SessionOutcome
import app.auth4.SessionOutcomes
import app.auth4.SessionRequest
import app.auth4.SessionSuccess
import app.responses.toResponseData
import app.session.api.SessionService
import auth.session.LoggedInSession
import auth.session.SessionHint as ProductHint
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * Coroutine body that RefreshSessionJob launches in RefreshSessionUseCase's scope for the
 * LoggedInSession hint: posts the hint's login token to the sessions endpoint and completes
 * [result] with the session parsed from the answer. An answer without a session completes it with
 * SessionMissing; an exception (network, parse, Retrofit setup) is logged and completes it with
 * FAILED.
 */
class RefreshSessionTask(
    private val refreshHint: ProductHint,
    private val result: CompletableDeferred<SessionOutcome>,
    private val refreshSessionUseCase: RefreshSessionUseCase,
    private val sessionRequest: SessionRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logSessionEventUseCase = refreshSessionUseCase.logSessionEventUseCase

        val outcome = runCatching {
            val retrofitFactory = refreshSessionUseCase.retrofitFactory
            val api = Retrofit.Builder()
                .client(retrofitFactory.httpClient.get())
                .baseUrl(retrofitFactory.apiIdentities.value.baseUrl())
                .build()
                .create(SessionService::class.java)

            // RefreshSessionJob launches this task for the LoggedInSession hint only.
            val loginToken = (refreshHint as LoggedInSession).refreshToken
            // The token is sent under the key the sessions answer carries it in (login_token).
            val requestBody = JSONObject()
                .put("login_token", loginToken)
                .toString()
                .toRequestBody()

            val networkResponse = api.createSession(requestBody).toResponseData()

            // Only a successful response is parsed for a session.
            val session = if (networkResponse.successful) {
                networkResponse.parseSessionInfo(refreshSessionUseCase.dateFormatter)?.session
            } else null

            if (session != null) {
                logSessionEventUseCase("info", "Refreshed session ${session.sessionId} for ${sessionRequest.productKey}")
                SessionSuccess(session)
            } else {
                SessionMissing
            }
        }.getOrElse { error ->
            logSessionEventUseCase("error", "Error: $error")
            SessionOutcomes.FAILED
        }

        result.complete(outcome)
    }
}
