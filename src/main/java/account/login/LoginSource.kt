package account.login

/**
 * What an account analytics event comes from (LoginAnalytics.trackEvent): the biometric login
 * module, or the time-on-site tracking, whose events carry a timestamp and a log level.
 */
enum class LoginSource {
    Biometrics,
    TimeOnSite
}
