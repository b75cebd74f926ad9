package app.auth4

import model.DeviceRemembered
import java.util.Date

data class RefreshableSession(
    val sessionId: String,
    val authToken: Token,
    val loginToken: Token,
    val serverCreated: Date? = null,
    val mfa: DeviceRemembered? = null,
    /** The account's onboarding state, when the session carries one (LoginController checks it before any other step). */
    val onboardingState: OnboardingState? = null
) {
    /**
     * Read once at construction. It is outside the primary constructor, so equals, hashCode and
     * copy ignore it.
     */
    val token: String = authToken.jwt

    /** The session's id (sessionId), as the session stores and logs name it. */
    val id: String get() = sessionId
}
