package app.auth4

data class LoginFailedAnalyticsData(
    val errorCode: String?,
    val errorSummary: String?,
    val remainingLoginAttempts: Int?
) {
    // Used when no error code or attempt count is known
    constructor(errorSummary: String?) : this("-1", errorSummary, 0)

    /** The error code (errorCode), as LoginController compares it with the MFA codes. */
    val code: String? get() = errorCode
}
