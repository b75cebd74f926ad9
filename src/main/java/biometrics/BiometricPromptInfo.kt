package biometrics

import app.biometrics2.AuthAction

/** Prompts that read or delete the stored credentials. */
sealed class BiometricPromptInfo : AuthAction {

    /** Prompt for a cipher that decrypts with [iv], the IV saved with the value to read. */
    data class CipherDecrypt(val iv: String?) : BiometricPromptInfo()

    /** Prompt without a cipher (confirms a delete). */
    object Undefined : BiometricPromptInfo() {
        private fun readResolve(): Any = Undefined
    }
}
