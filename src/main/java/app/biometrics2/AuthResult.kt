package app.biometrics2

/**
 * What the biometric prompt gave: [AuthSuccess] with its cipher, or an [ErrorKind].
 */
interface AuthResult
