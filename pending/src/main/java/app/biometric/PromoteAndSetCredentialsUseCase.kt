package app.biometric

import biometric.storage.EncryptedPrefs

class PromoteAndSetCredentialsUseCase(private val secureStorage: EncryptedPrefs) {

}
