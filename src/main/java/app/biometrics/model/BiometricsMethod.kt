package app.biometrics.model

/**
 * The methods of the "account-biometrics" capability; [methodId] is the method name a page sends.
 */
enum class BiometricsMethod(val methodId: String) {
    GET_AVAILABILITY("getAvailability"),
    SET_CREDENTIALS("setCredentials"),
    GET_CREDENTIALS("getCredentials"),
    DELETE_CREDENTIALS("deleteCredentials"),
    PROMOTE_AND_SET_CREDENTIALS("promoteAndSetCredentials");

    val rawValue: String get() = methodId
}
