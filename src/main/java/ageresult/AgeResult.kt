package ageresult

/**
 * Outcome of the age check: the user may continue, or the age-blocking screen is shown.
 */
sealed interface AgeResult

object AgeResultAllow : AgeResult

object AgeResultBlock : AgeResult
