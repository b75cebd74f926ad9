package app.biometrics

/**
 * Whether biometric login can be used; its name is what the page gets as "biometrics".
 */
enum class BiometricStatus {
    /** Strong biometrics can authenticate and credentials are stored. */
    DATA,

    /** Strong biometrics can authenticate but nothing is stored. */
    NO_DATA,

    /** No biometrics enrolled, or the hardware is unavailable. */
    NOT_ENROLLED,

    /** The device cannot do strong biometrics. */
    NOT_SUPPORTED
}
