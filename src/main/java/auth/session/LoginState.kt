package auth.session

/**
 * Whether the user has a session for the app's product: SessionManager.getSession answers
 * AUTHENTICATED when a stored auth token is not about to expire, UNAUTHENTICATED otherwise.
 */
enum class LoginState {
    AUTHENTICATED,
    UNAUTHENTICATED
}
