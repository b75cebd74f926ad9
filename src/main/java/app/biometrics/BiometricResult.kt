package app.biometrics

/**
 * What a read of the stored credentials gives: the decrypted text, a failed prompt or decryption
 * (try again), or a cancelled prompt.
 */
sealed interface BiometricResult

/** The decrypted credentials text. */
data class BiometricSuccess(val data: String) : BiometricResult

/** The prompt failed or the stored value could not be decrypted. */
object BiometricRetry : BiometricResult

/** The user cancelled the prompt. */
object BiometricCancelled : BiometricResult
