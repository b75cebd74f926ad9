package t8

import android.util.Base64
import javax.crypto.Cipher

/**
 * Encrypts a stored value to Base64 text and back with a [CipherFactory] cipher. Null when there is
 * no cipher or the data can't be encrypted or decrypted (the stores then wipe what they can't read).
 */
class EncryptionHelper {

    fun encrypt(cipher: Cipher?, value: String): String? = cipher?.let {
        runCatching { Base64.encodeToString(it.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.DEFAULT) }.getOrNull()
    }

    fun decrypt(cipher: Cipher?, value: String): String? = cipher?.let {
        runCatching { String(it.doFinal(Base64.decode(value, Base64.DEFAULT)), Charsets.UTF_8) }.getOrNull()
    }
}
