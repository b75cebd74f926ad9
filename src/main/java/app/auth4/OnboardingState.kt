package app.auth4

/**
 * A session's onboarding state: LoginController sends the user through onboarding when it is
 * [required] and not yet [completed].
 */
data class OnboardingState(val completed: Boolean, val required: Boolean)
