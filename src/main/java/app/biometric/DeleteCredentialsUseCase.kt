/*
 * Removes a username's stored entry from the encrypted preferences and reports the commit's
 * outcome as an OperationResult.
 */
package app.biometric

import biometric.result.OperationResult
import biometric.storage.EncryptedPrefs

class DeleteCredentialsUseCase(
    private val secureStorage: EncryptedPrefs
) {

    suspend operator fun invoke(username: String): OperationResult = removeData(username)

    suspend fun removeData(username: String): OperationResult {
        // commit() writes synchronously, and its false return on a failed write becomes FAILURE.
        val success = secureStorage.getPreferences().edit().remove(EncryptedPrefs.prefKey(username)).commit()
        return when (success) {
            true -> OperationResult.SUCCESS
            false -> OperationResult.FAILURE
        }
    }
}
