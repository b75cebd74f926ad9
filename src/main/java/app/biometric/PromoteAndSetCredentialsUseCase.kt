package app.biometric

import biometric.storage.EncryptedPrefs

class PromoteAndSetCredentialsUseCase(private val secureStorage: EncryptedPrefs) {

    /** The storage the plug-in reads and writes through. */
    val repository: EncryptedPrefs get() = secureStorage

}
