package app.biometric

import biometric.storage.EncryptedPrefs

class SetCredentialsUseCase(
    private val secureStorage: EncryptedPrefs
) {

}
