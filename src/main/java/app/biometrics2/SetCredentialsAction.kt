package app.biometrics2

/** Prompt for a cipher to encrypt new credentials with, without the dialog before it. */
object SetCredentialsAction : AuthAction {
    private fun readResolve(): Any = SetCredentialsAction
}
