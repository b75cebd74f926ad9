package app.valvolix

/**
 * One answer of the Play age-signals request: a [ValvoLixSuccess] with the user's status and age
 * range, or a [ValvoLixFailure] with the error code.
 */
sealed class ValvoLixResult
