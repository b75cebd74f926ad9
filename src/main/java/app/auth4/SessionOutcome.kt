package app.auth4

/**
 * Sealed, so a `when` over outcomes can be exhaustive within this module.
 */
sealed class SessionOutcome
