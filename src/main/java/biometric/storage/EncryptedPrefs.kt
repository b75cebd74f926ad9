/*
 * Stores and reads strings in a private SharedPreferences file, encrypting and decrypting them
 * with the cipher that a biometric prompt hands back through AuthCallback's result flow. Reading
 * starts the prompt itself with the saved IV, while storing only waits for a result, so a prompt
 * must already have been started, for example through dispatch. A failed decryption or write
 * clears the stored value with a further prompt round. Context and preferences are created lazily
 * on first use.
 */
package biometric.storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import app.biometrics.BiometricCancelled
import app.biometrics.BiometricResult
import app.biometrics.BiometricRetry
import app.biometrics.BiometricSuccess
import app.biometrics2.AuthAction
import app.biometrics2.AuthCallback
import app.biometrics2.AuthSuccess
import app.biometrics2.ErrorKind
import biometrics.BiometricPromptInfo
import ioc.CoreIoC
import keystore.Cryptographer
import kotlinx.coroutines.flow.first
import app.di6.KoinDefinitionFactory as StartBiometricsActivity
import biometric.result.OperationResult
import java.nio.charset.Charset

/**
 * Values are encrypted with the cipher returned by a biometric prompt and stored under
 * prefKey(key), each with its IV under prefKey(key) + "_iv".
 */
class EncryptedPrefs(
    private val coreIoC: CoreIoC,
    private val cryptographer: Cryptographer,
    private val biometricPromptResultListener: AuthCallback
) {

    private val startBiometricsActivity = StartBiometricsActivity(7)

    /**
     * Lazy, so the application context is only required from CoreIoC on first use.
     */
    val context = lazy { coreIoC.requireApplicationContext() }

    private val preferences = lazy {
        context.value.getSharedPreferences("simple_two_factor_authentication", Context.MODE_PRIVATE)
    }

    fun getPreferences(): SharedPreferences {
        return preferences.value
    }

    suspend fun decryptValue(key: String): BiometricResult {
        // The prompt is given the IV saved with this key's value
        startBiometricsActivity(
            context.value,
            BiometricPromptInfo.CipherDecrypt(
                getPreferences().getString(
                    prefKey(key) + "_iv",
                    ""
                )
            )
        )

        // first() suspends until the prompt's listener emits; Failure maps to BiometricRetry and
        // Cancelled to BiometricCancelled.
        val finalResult = when (val result = biometricPromptResultListener.resultFlow.first()) {

            ErrorKind.Failure -> {
                BiometricRetry
            }

            ErrorKind.Cancelled -> {
                BiometricCancelled
            }

            is AuthSuccess -> {
                // A missing value reads as an empty string; any exception from Base64 decoding or
                // doFinal is caught here.
                val resultStr = runCatching {
                    val cipher = result.cipher
                    String(
                        cipher.doFinal(
                            Base64.decode(
                                getPreferences().getString(prefKey(key), "") ?: "",
                                Base64.DEFAULT
                            )
                        ), Charset.defaultCharset()
                    )
                }

                // An unreadable value is removed, which starts another prompt and waits for its
                // result before BiometricRetry is returned.
                if (resultStr.isFailure) {
                    removeValue(key)
                }

                resultStr
                    .getOrNull()
                    ?.let {
                        BiometricSuccess(
                            it
                        )
                    } ?: BiometricRetry
            }

            else -> throw NoWhenBranchMatchedException()
        }

        return finalResult
    }

    /**
     * Starts a prompt with no cipher action and waits for any result, success or not, before
     * deleting the entry under prefKey(key) with a blocking commit.
     */
    suspend fun removeValue(key: String) {
        startBiometricsActivity(
            context.value,
            BiometricPromptInfo.Undefined
        )
        biometricPromptResultListener.resultFlow.first()
        getPreferences().edit().remove(prefKey(key)).commit()
    }

    suspend fun encryptAndStore(
        data: String,
        key: String
    ): OperationResult {
        // Failure or Cancelled returns FAILURE before anything is written.
        val result = when (val result = biometricPromptResultListener.resultFlow.first()) {
            is AuthSuccess -> result
            ErrorKind.Failure,
            ErrorKind.Cancelled -> return OperationResult.FAILURE

            else -> throw NoWhenBranchMatchedException()
        }

        val completeEncryptedCopy = runCatching {
            getPreferences()
                .edit()
                .apply {
                    // The value and its IV go into one commit, the IV under this key's own entry.
                    putString(
                        prefKey(key),
                        Base64.encodeToString(
                            result.cipher.doFinal(data.toByteArray(Charset.defaultCharset())),
                            Base64.DEFAULT
                        )
                    )
                    // decryptValue hands this IV to the prompt to set up decryption.
                    putString(
                        prefKey(key) + "_iv",
                        Base64.encodeToString(result.cipher.iv, Base64.DEFAULT)
                    )
                }
                .commit()

            OperationResult.SUCCESS
        }
        // On an exception from doFinal or the editor, the value entry is cleared through another
        // prompt round and FAILURE is returned.
        if (completeEncryptedCopy.isFailure) {
            removeValue(key)
        }

        return completeEncryptedCopy.getOrNull() ?: OperationResult.FAILURE
    }

    /** Starts the biometrics prompt activity for [action]. */
    fun dispatch(context: Lazy<Context>, action: AuthAction) {
        startBiometricsActivity(context.value, action)
    }

    /** Reads the credentials stored under [key]; see [decryptValue]. */
    suspend fun getCredentials(key: String): BiometricResult = decryptValue(key)

    /** Stores [data] under [key] once the prompt started by [dispatch] gives a cipher. */
    suspend fun saveCredentials(data: String, key: String): OperationResult = encryptAndStore(data, key)

    companion object {
        // Appends a fixed suffix, so prefKey("pin") is "pin" followed by that suffix, and the IV
        // entry adds "_iv" after it.
        fun prefKey(s: String): String = "${s}MYg7U4mXjE8RvYyzjGktUZ6Mws8eNcuV"
    }
}
