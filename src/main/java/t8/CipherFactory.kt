package t8

import account.login.SessionLogger
import android.util.Base64
import app.crypto.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * The ciphers for a [KeyProvider] key. The stores keep each value's IV (Base64) under the value's
 * key plus "_iv"; null when no cipher can be made (no IV stored, or the key can't be used; that
 * failure is logged). Built by ProviderFactory2 kind 6 on the key store and the session event logger.
 */
class CipherFactory(private val keyStore: KeyStore, private val logSessionEventUseCase: SessionLogger) {

    /** A cipher that encrypts with [key]; its IV is chosen by the cipher. */
    fun encryptionCipher(key: SecretKey): Cipher? =
        runCatching { Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key) } }.onFailure(::logFailure).getOrNull()

    /** The encrypting cipher of [encryptionCipher], under the name LocalSessionStore calls. */
    fun encryptCipher(key: SecretKey): Cipher? = encryptionCipher(key)

    /** A cipher that decrypts with [key] and [iv], the Base64 IV saved by the last encryption. */
    fun getCipher(key: SecretKey, iv: String?): Cipher? = iv?.let {
        runCatching {
            Cipher.getInstance(TRANSFORMATION).apply {
                init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, Base64.decode(it, Base64.DEFAULT)))
            }
        }.onFailure(::logFailure).getOrNull()
    }

    private fun logFailure(error: Throwable) {
        logSessionEventUseCase.logSessionEvent("error", "Cipher unavailable: ${error.message}")
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
    }
}
