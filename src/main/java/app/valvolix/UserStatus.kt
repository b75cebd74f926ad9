package app.valvolix

/**
 * The user's verification status as reported by Play age signals.
 */
enum class UserStatus {
    Verified,
    Supervised,
    SupervisedApproval,
    SupervisedPending,
    SupervisedDenied,
    Unknown
}
