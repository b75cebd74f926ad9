package app.session

import app.auth4.HintRequest
import app.auth4.LoginCompleted
import app.auth4.LoginDeclined
import app.auth4.LoginDismissed
import app.auth4.LoginFailed
import app.auth4.LoginPending
import app.auth4.SessionDeclined
import app.auth4.SessionError
import app.auth4.SessionRequest
import app.auth4.SessionSuccess
import app.auth4.SessionUnreachable
import app.params.toParameters
import app.theme.ProductHint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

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
        if (storedProductHint != ProductHint.REFRESH &&
            storedProductHint != ProductHint.ANY &&
            storedProductHint !is ProductHint.SESSION
        ) {
            val current = owner.sessionCache.find(productKey)

            // A valid cached session completes the request without any network call.
            if (current != null && current.token.isValid()) {
                pending.complete(SessionSuccess(current))
                return
            }

            // With NONE, no cached session ends as pending; an expired one switches state to that
            // product's specific session.
            if (storedProductHint == ProductHint.NONE) {
                if (current == null) {
                    pending.complete(LoginPending)
                    return
                }

                state.element = ProductHint.SESSION(current.product.id)
            }
        }

        // Checks the original hint, so a CANCELLED set on state below still goes on to
        // requestAsync.
        if (storedProductHint is ProductHint.CANCELLED) {
            pending.complete(LoginPending)
            return
        }

        // REFRESH and ANY clear the stored session first; REFRESH then continues as a DEFAULT
        // request.
        if (state.element == ProductHint.REFRESH || state.element == ProductHint.ANY) {
            owner.sessionStore.reset(null, productKey)
        }

        if (state.element == ProductHint.REFRESH) {
            state.element = ProductHint.DEFAULT
        }

        // Without a connection the eligibility check cannot run
        if (state.element == ProductHint.PREFERRED && !owner.connectivity.isOnline()) {
            state.element = ProductHint.DEFAULT
        }

        if (state.element == ProductHint.REQUIRED && !owner.connectivity.isOnline()) {
            state.element = ProductHint.CANCELLED
        }

        if (listOf(ProductHint.REQUIRED, ProductHint.PREFERRED).contains(state.element)) {
            val eligibilityChecker = owner.eligibilityChecker

            val response = eligibilityChecker.check()
            // Stays CANCELLED when the login is dismissed, or when it is declined or fails under
            // REQUIRED.
            var next: ProductHint = ProductHint.CANCELLED
            when (response) {
                is LoginCompleted -> {
                    // If activation fails, the request falls back to DEFAULT and carries this
                    // response's parameters.
                    val result = owner.activateSession(productKey, response.session)
                    if (result is SessionSuccess) {
                        pending.complete(result)
                        return
                    }
                    parameters = toParameters(response)
                    next = ProductHint.DEFAULT
                }
                is LoginDeclined -> {
                    if (state.element != ProductHint.REQUIRED) {
                        next = ProductHint.DEFAULT
                    }
                }
                is LoginDismissed -> Unit
                else -> {
                    parameters = toParameters(response)
                    if (response != LoginFailed || state.element != ProductHint.REQUIRED) {
                        next = ProductHint.DEFAULT
                    }
                }
            }
            state.element = next
        }

        // Any exception, including one from await, is only logged, and this method then leaves
        // pending uncompleted.
        runCatching {
            val deferred = owner.sessionState.requestAsync(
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
                    val cached = owner.sessionCache.find(productKey)?.takeIf { it.token.isValid() }
                    // The error is recorded even when a cached session is returned instead.
                    owner.resultTracker.lastResult = response
                    if (cached == null) {
                        // With no valid cached session the stored one is cleared and the caller
                        // sees LoginPending.
                        owner.sessionStore.reset(null, productKey)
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
                is SessionSuccess -> owner.activateSession(productKey, response.session)
            }
            pending.complete(result)
        }.onFailure {
            owner.logger.log("error", "Error: $it")
        }
    }
}
