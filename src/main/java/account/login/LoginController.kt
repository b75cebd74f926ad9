/*
 * Runs a biometric login. It reads a config id, checks biometric availability and gets stored
 * credentials, then lets the QuadeDex presenter stop the flow before posting the credentials,
 * product and location to create a session. A successful response is parsed. If the user still
 * needs onboarding, verification or terms acceptance, the session goes to the onboarding UI, and
 * the session it completes with becomes the result. Each stage maps its outcome to a LoginOutcome
 * and reports analytics on the way, and dependencies not passed in are resolved from CoreIoC on
 * every call.
 */
package account.login

import app.auth4.LoginBlocked
import app.auth4.LoginCancelled
import app.auth4.LoginCompleted
import app.auth4.LoginFailedAnalyticsData
import app.auth4.LoginResponse as LoginOutcome
import app.auth4.LoginPending
import app.auth4.NetworkFailure
import app.auth4.RefreshSuccess
import app.auth4.RefreshableSession
import app.auth4.ResponseData
import app.auth3.parseLoginError
import app.auth3.parseSessionInfo
import app.biometrics.BiometricCancelled
import app.biometrics.BiometricResult
import app.biometrics.BiometricRetry
import app.biometrics.BiometricStatus
import app.biometrics.BiometricSuccess
import app.biometrics.AccountBiometrics as IAccountBiometrics
import app.biometrics.BiometricsCredentialsPlugin as AccountBiometrics
import app.biometrics.getCredentialsCoroutine
import app.domain.ICoreConfig
import app.config7.CoreConfig
import app.date.DateFormatter
import ioc.CoreIoC
import app.quadedex.result.QuadeDexFailure
import presenters.FitForPlayPresenter as QuadeDexPresenter
import app.quadedex.result.QuadeDexSuccess
import app.network2.HttpClientHolder
import app.identity.ICoreApiIdentities
import app.extensions.optStringOrNull
import network.session.SessionApi
import app.responses.toResponseData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import account.login.EmailMarkerLookup as DeviceMarkerUseCase
import account.login.SessionModalState as OnboardUserWithUIUseCase
import account.login.TermsAcknowledgementRepository as AcceptTermsUseCase
import account.login.VerificationStatusRepository as VerificationUseCase
import account.login.LoginAnalytics as LoginAnalyticsUseCase

class LoginController(
    private val retrofitFactory: HttpClientHolder,
    private val dateFormatter: DateFormatter,
    private val coreIoC: CoreIoC,
    private val logSessionEventUseCase: SessionLogger,
    private val getDeviceMarkerUseCase: DeviceMarkerUseCase,
    private val onboardUserWithUIUseCase: OnboardUserWithUIUseCase,
    private val userNeedsToAcceptTermsUseCase: AcceptTermsUseCase,
    private val userNeedsToVerifyUseCase: VerificationUseCase,
    private val analyticsUseCase: LoginAnalyticsUseCase,
    private val quadeDexPresenter: QuadeDexPresenter,
) {

    /**
     * Each path ends in a LoginOutcome rather than an exception, except a missing CoreIoC
     * registration or a failed cast to the concrete class, which throw.
     */
    suspend fun performLogin(): LoginOutcome {
        val coreConfig = requireNotNull(coreIoC.resolve(ICoreConfig::class.java)) {
            "Please ensure that ICoreConfig is registered on CoreIoC"
        } as CoreConfig
        val configDeferred = CompletableDeferred<String>()
        // configId() runs inside the config's own scope and is handed back through the deferred,
        // so this call suspends until that launch completes it.
        coreConfig.scope.launch { configDeferred.complete(coreConfig.configId()) }
        val configId = configDeferred.await()

        val biometrics = requireNotNull(coreIoC.resolve(IAccountBiometrics::class.java)) {
            "Please ensure that IAccountBiometrics is registered on CoreIoC"
        } as AccountBiometrics
        val status = CompletableDeferred(biometrics.getBiometricsAvailabilityUseCase.getStatus(biometrics.apiEnvironment())).await()

        // Any status other than DATA ends the login as LoginCancelled before credentials are
        // requested.
        if (status != BiometricStatus.DATA) return LoginCancelled

        val accountBiometrics = requireNotNull(coreIoC.resolve(IAccountBiometrics::class.java)) {
            "Please ensure that IAccountBiometrics is registered on CoreIoC"
        } as AccountBiometrics
        val credentialsDeferred = CompletableDeferred<BiometricResult>()
        // getCredentialsCoroutine is given the deferred to complete, and the await below suspends
        // until it does.
        accountBiometrics.coroutineScope.launch { accountBiometrics.getCredentialsCoroutine(credentialsDeferred) }

        // Cancel maps to LoginPending after an analytics event and retry maps to LoginCompleted.
        // Only a success yields the credentials string used below.
        val credentialsInfo = when (val outcome = credentialsDeferred.await()) {
            is BiometricSuccess -> outcome.data
            is BiometricCancelled -> return run {
                analyticsUseCase.trackEvent(evt = "Biometric Login Cancelled")
                LoginPending
            }
            is BiometricRetry -> return LoginCompleted
        }

        analyticsUseCase.trackEvent(evt = "Biometric Login Viewed", extraParams = mapOf("2FA Device Remembered" to null))

        // A QuadeDex success stops the login with LoginBlocked. A failure is tracked the same way
        // but lets the login continue, and other results are ignored.
        when (val outcome = quadeDexPresenter.evaluate()) {
            is QuadeDexSuccess -> {
                analyticsUseCase.trackQuadeDexCtaClick(outcome.linkText)
                return LoginBlocked
            }
            is QuadeDexFailure -> analyticsUseCase.trackQuadeDexCtaClick(outcome.linkText)
            else -> Unit
        }

        val product = requireNotNull(coreIoC.resolve(ICoreApiIdentities::class.java)) {
            "Please ensure that ICoreApiIdentities is registered on CoreIoC"
        }.product(null).getOrNull()
        val location = requireNotNull(coreIoC.resolve(ICoreApiIdentities::class.java)) {
            "Please ensure that ICoreApiIdentities is registered on CoreIoC"
        }.location()
        // credentialsInfo is read as JSON. If it does not parse or has no email, email is null and
        // the login goes on without it.
        val email = runCatching { optStringOrNull("email", JSONObject(credentialsInfo)) }.getOrNull()

        // Any exception inside this block, from building the client to parsing the response, is
        // logged and tracked as a login failure and becomes LoginCompleted.
        return runCatching {

            val api = Retrofit.Builder()
                .client(retrofitFactory.httpClient.get())
                .baseUrl(retrofitFactory.apiIdentities.value.baseUrl())
                .build()
                .create(SessionApi::class.java)

            val requestBody = JSONObject(credentialsInfo)
                .put("product", product)
                .put("location", location)
                .toString()
                .toRequestBody()

            analyticsUseCase.trackEvent(
                evt = "Login Attempt",
                extraParams = mapOf("2FA Device Remembered" to (getDeviceMarkerUseCase.findMarkerByEmail(email ?: "") != null).toString()),
            )

            // Without an email no marker is looked up, and null is sent in its place.
            val marker = if (email != null) getDeviceMarkerUseCase.findMarkerByEmail(email) else null

            val networkResponse = api.createSession(requestBody, marker, location, configId).toResponseData()

            if (networkResponse.successful) handleLoginResponse(networkResponse, email) else mapErrorResponse(networkResponse, email)
        }.getOrElse { error ->
            logSessionEventUseCase("error", "Error: $error")

            analyticsUseCase.trackLoginFailure(email ?: "", LoginFailedAnalyticsData(error.message ?: ""))

            LoginCompleted
        }
    }

    /**
     * Returns RefreshSuccess holding either the API's session directly or the session onboarding
     * completes with, and LoginCompleted otherwise.
     */
    private suspend fun handleLoginResponse(networkResponse: ResponseData, email: String?): LoginOutcome {
        val (session, user) = networkResponse.parseSessionInfo(dateFormatter) ?: return LoginCompleted

        // Only a missing session is reported as a failure; a missing user returns LoginCompleted
        // without that event.
        if (session == null) analyticsUseCase.trackLoginFailure(email ?: "", LoginFailedAnalyticsData("Successful response but no session found"))

        if (session == null || user == null) return LoginCompleted

        val remembered = getDeviceMarkerUseCase.findMarkerByEmail(email ?: "") != null

        analyticsUseCase.trackEvent(evt = "Login Successful", extraParams = mapOf("2FA Device Remembered" to remembered.toString(), "Login Status" to "logged_in"))

        if (needsOnboarding(user, session).not()) return RefreshSuccess(session)

        // Hands the session to the onboarding UI and waits for the session it completes with
        val onboarding = onboardUserWithUIUseCase
        val scope = onboarding.coroutineScope
        val onboardingResult = CompletableDeferred<RefreshableSession?>()
        // The result deferred, sessionFromApi and the state collector are all set before
        // startOnboarding is launched, so they are in place when onboarding begins. The collector
        // forwards each non-null state to onState.
        onboarding.result = onboardingResult
        onboarding.sessionFromApi = session
        onboarding.job = onboarding.stateHolder.state
            .filterNotNull()
            .onEach { onboarding.onState(it) }
            .launchIn(scope)
        scope.launch { onboarding.startOnboarding(session) }

        // Suspends until the onboarding side completes the deferred; null means onboarding
        // produced no session.
        val onboardedSession = onboardingResult.await()

        return if (onboardedSession != null) RefreshSuccess(onboardedSession) else LoginCompleted
    }

    private fun mapErrorResponse(networkResponse: ResponseData, email: String?): LoginOutcome {
        // A 401 with code MFA.1 or MFA.31 skips failure tracking, but every error still returns
        // NetworkFailure with the response message.
        if (networkResponse.status == 401 && networkResponse.parseLoginError().code == "MFA.1") Unit
        else if (networkResponse.status == 401 && networkResponse.parseLoginError().code == "MFA.31") Unit
        else {
            analyticsUseCase.trackLoginFailure(email ?: "", networkResponse.parseLoginError())
        }

        return NetworkFailure(networkResponse.message ?: "")
    }

    /**
     * Checks in order and stops at the first true: an onboarding state that is required and not
     * completed, then verification, then terms acceptance. The later use cases run only when the
     * earlier checks are false.
     */
    private suspend fun needsOnboarding(token: String, session: RefreshableSession): Boolean {
        val state = session.onboardingState
        if (state != null && !state.completed && state.required) return true

        if (userNeedsToVerifyUseCase(token, session)) return true

        return userNeedsToAcceptTermsUseCase(token, session)
    }
}
