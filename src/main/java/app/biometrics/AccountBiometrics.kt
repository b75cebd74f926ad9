package app.biometrics

import kotlinx.coroutines.Deferred

/**
 * The account biometrics service that native screens reach through CoreIoC: whether biometric
 * login is available for the app's environment, and its stored credentials.
 */
interface AccountBiometrics {

    /** The availability of biometric login under the environment's key. */
    fun checkBiometrics(): Deferred<BiometricStatus>

    /** The credentials stored under the environment's key, read behind a biometric prompt. */
    fun getCredentials(): Deferred<BiometricResult>
}
