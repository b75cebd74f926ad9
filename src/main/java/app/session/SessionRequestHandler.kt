package app.session

import app.auth4.HintRequest
import app.auth4.RefreshSuccess as LoginCompleted
import app.auth4.LoginCancelled as LoginDeclined
import app.auth4.LoginPending as LoginDismissed
import app.auth4.LoginCompleted as LoginFailed
import app.auth4.SessionMissing as LoginPending
import app.auth4.SessionDeclined
import app.auth4.SessionOutcomes as SessionError
import app.auth4.SessionRequest
import app.auth4.SessionSuccess
import app.auth4.InboxCallback as SessionUnreachable
import app.params.toParameters
import auth.session.SessionHint as ProductHint
import auth.session.BiometricsOnlyHint
import auth.session.BiometricsOrNormalHint
import auth.session.ForceNewHint
import auth.session.LocalHint
import auth.session.LoggedInSession
import auth.session.NewUserHint
import auth.session.NormalHint
import auth.session.SilentHint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The body of LocalSessionStore.submitSessionRequest for a new request: completes [pending] from
 * the stored session, the biometric login (LoginController.performLogin, for
 * BiometricsOrNormalHint and BiometricsOnlyHint) or the remote store, storing the session it gets.
 * [state] holds the hint as the steps rewrite it (ForceNewHint continues as NormalHint, a silent
 * request with an expired session as LoggedInSession with its login token, a declined biometric
 * login as NormalHint or, for BiometricsOnlyHint, LocalHint). The comments' REFRESH, ANY, SESSION,
 * NONE, CANCELLED, DEFAULT, PREFERRED and REQUIRED are ForceNewHint, NewUserHint, LoggedInSession,
 * SilentHint, LocalHint, NormalHint, BiometricsOrNormalHint and BiometricsOnlyHint.
 */
internal class SessionRequestHandler(
    private val hint: ProductHint,
    private val owner: LocalSessionStore,
    private val productKey: String,
    private val pending: HintRequest,
    private val state: Ref.ObjectRef<ProductHint>,
    private val request: SessionRequest,
) {
    suspend operator fun invoke(scope: CoroutineScope) {

        var parameters: Map<String, String>? = null

        // Only this first check and the CANCELLED check read the original hint; later steps read
        // and rewrite state.element.
        val storedProductHint = hint

        // A still valid cached session is reused unless a refresh or a specific session was asked for
        if (storedProductHint != ForceNewHint &&
            storedProductHint != NewUserHint &&
            storedProductHint !is LoggedInSession
        ) {
            val current = owner.persistentSessionDataSource.loadSession(productKey)

            // A valid cached session completes the request without any network call.
            if (current != null && current.authToken.isValid()) {
                pending.complete(SessionSuccess(current))
                return
            }

            // With NONE, no cached session ends as pending; an expired one switches state to that
            // product's specific session.
            if (storedProductHint == SilentHint) {
                if (current == null) {
                    pending.complete(LoginPending)
                    return
                }

                state.element = LoggedInSession(current.loginToken.value)
            }
        }

        // Checks the original hint, so a CANCELLED set on state below still goes on to
        // requestAsync.
        if (storedProductHint == LocalHint) {
            pending.complete(LoginPending)
            return
        }

        // REFRESH and ANY clear the stored session first; REFRESH then continues as a DEFAULT
        // request.
        if (state.element == ForceNewHint || state.element == NewUserHint) {
            owner.updateLocalSession(productKey, null)
        }

        if (state.element == ForceNewHint) {
            state.element = NormalHint
        }

        // Without a connection the eligibility check cannot run
        if (state.element == BiometricsOrNormalHint && !owner.isBiometricsAllowedUseCase.isOnline()) {
            state.element = NormalHint
        }

        if (state.element == BiometricsOnlyHint && !owner.isBiometricsAllowedUseCase.isOnline()) {
            state.element = LocalHint
        }

        if (listOf(BiometricsOnlyHint, BiometricsOrNormalHint).contains(state.element)) {
            val eligibilityChecker = owner.biometricsSessionUseCase

            val response = eligibilityChecker.performLogin()
            // Stays CANCELLED when the login is dismissed, or when it is declined or fails under
            // REQUIRED.
            var next: ProductHint = LocalHint
            when (response) {
                is LoginCompleted -> {
                    // If activation fails, the request falls back to DEFAULT and carries this
                    // response's parameters.
                    val result = owner.getSession(productKey, response.refreshableSession)
                    if (result is SessionSuccess) {
                        pending.complete(result)
                        return
                    }
                    parameters = toParameters(response)
                    next = NormalHint
                }
                is LoginDeclined -> {
                    if (state.element != BiometricsOnlyHint) {
                        next = NormalHint
                    }
                }
                is LoginDismissed -> Unit
                else -> {
                    parameters = toParameters(response)
                    if (response != LoginFailed || state.element != BiometricsOnlyHint) {
                        next = NormalHint
                    }
                }
            }
            state.element = next
        }

        // Any exception, including one from await, is logged, and this method then completes
        // pending as LoginPending.
        runCatching {
            val deferred = owner.remoteSessionStore.requestSession(
                SessionRequest(
                    state.element,
                    productKey,
                    request.extendSession
                ),
                parameters
            )
            val response = deferred.await()
            val result = when (response) {
                is SessionError, SessionUnreachable -> {
                    // Fall back to a still valid cached session
                    val cached = owner.persistentSessionDataSource.loadSession(productKey)?.takeIf { it.authToken.isValid() }
                    // The error is recorded even when a cached session is returned instead.
                    owner.resultTracker.pendingSession = response
                    if (cached == null) {
                        // With no valid cached session the stored one is cleared and the caller
                        // sees LoginPending.
                        owner.updateLocalSession(productKey, null)
                        LoginPending
                    } else {
                        SessionSuccess(cached)
                    }
                }
                is LoginPending -> {
                    // A pending login means the local session for productKey no longer applies.
                    owner.updateLocalSession(productKey, null)
                    LoginPending
                }
                is SessionDeclined -> SessionDeclined
                is SessionSuccess -> owner.getSession(productKey, response.refreshableSession)
            }
            pending.complete(result)
        }.onFailure {
            owner.logger.log("error", "Error: $it")
            pending.complete(LoginPending)
        }
    }
}
