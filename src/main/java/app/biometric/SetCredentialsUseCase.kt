package app.biometric

import biometric.storage.EncryptedPrefs

class SetCredentialsUseCase(
    private val secureStorage: EncryptedPrefs
) {

    /** The storage the plug-in reads and writes through. */
    val repository: EncryptedPrefs get() = secureStorage

}
