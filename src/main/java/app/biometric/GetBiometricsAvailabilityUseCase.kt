/*
 * Maps the device's strong-biometric capability, plus whether an encrypted entry exists for a
 * namespace, onto a BiometricStatus. The context comes from the ICoreConfig registered in CoreIoC,
 * so that registration must happen before any call.
 */
package app.biometric

import androidx.biometric.BiometricManager
import app.domain.ICoreConfig as CoreConfig
import app.biometrics.BiometricStatus
import app.biometrics.EncryptedPrefsProvider
import biometric.storage.EncryptedPrefs
import ioc.CoreIoC

class GetBiometricsAvailabilityUseCase(
    private val coreIoC: CoreIoC,
    private val secureStorage: EncryptedPrefs
) {
    fun getStatus(namespace: String): BiometricStatus {
        // Throws IllegalArgumentException when no config or context is registered.
        val context =
            coreIoC.get(CoreConfig::class.java)?.context
                ?: throw IllegalArgumentException("Please ensure that context is registered on ICoreConfig")

        val biometricAvailabilityStatus = BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)

        return when (biometricAvailabilityStatus) {
            // Hardware that is temporarily unavailable is reported the same way as having no
            // enrolled biometrics.
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NOT_ENROLLED
            BiometricManager.BIOMETRIC_SUCCESS -> {
                // Storage is read only when biometrics are ready, and a non-null string under the
                // namespace's key means DATA.
                val hasStoredData = secureStorage
                    .getPreferences()
                    .getString(EncryptedPrefs.prefKey(namespace), null) != null
                if (hasStoredData) BiometricStatus.DATA else BiometricStatus.NO_DATA
            }
            else -> BiometricStatus.NOT_SUPPORTED
        }
    }

    companion object {
        /** A use case over the shared locator and the plug-in's credentials storage. */
        fun get(): GetBiometricsAvailabilityUseCase =
            GetBiometricsAvailabilityUseCase(CoreIoC.instance, EncryptedPrefsProvider.get())
    }
}
