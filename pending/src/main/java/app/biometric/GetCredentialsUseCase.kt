package app.biometric

import biometric.storage.EncryptedPrefs

class GetCredentialsUseCase(private val secureStorage: EncryptedPrefs) {

}
