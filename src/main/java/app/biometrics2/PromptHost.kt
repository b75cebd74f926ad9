package app.biometrics2

/** The activity that hosts [BiometricDialogFragment]: its primary button starts the prompt. */
interface PromptHost {

    /** Shows the system biometric prompt. */
    fun launchBiometricPrompt()
}
