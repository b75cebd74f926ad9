package app.biometrics2

/** A prompt that ended without a cipher: cancelled by the user, or failed. */
enum class ErrorKind : AuthResult {
    Cancelled,
    Failure
}
