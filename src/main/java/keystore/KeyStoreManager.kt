/*
 * Returns one AES key from the Android Keystore under a fixed alias, and generates it only on the
 * first request. The keystore is loaded lazily once per manager and then reused. Later calls
 * return the stored key whatever biometric flag they pass, because the flag only shapes a key that
 * is being generated.
 */
package keystore

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.Key
import java.security.KeyStore
import javax.crypto.KeyGenerator

internal class KeyStoreManager(private val algorithmParameters: KeyAlgorithmParameters) {

    /**
     * Loading with null parameters opens the Android Keystore, and lazy defers this until the
     * first key request.
     */
    private val key: Lazy<KeyStore> = lazy {
        KeyStore.getInstance(KEY_STORE).apply { load(null) }
    }

    fun getOrCreateKey(shouldRequireBiometrics: Boolean): Key {
        val store = key.value
        // Generation runs only when the alias is absent, so the first caller's biometric choice
        // fixes the key's authentication rules for good.
        if (!store.containsAlias(KEY_ALIAS)) {
            algorithmParameters.javaClass

            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                KEY_STORE
            )

            val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).run {
                setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                // The keystore then rejects IVs that callers supply for encryption, so each
                // encryption gets a fresh IV that has to be kept for decryption.
                setRandomizedEncryptionRequired(true)

                if (shouldRequireBiometrics) {
                    setUserAuthenticationRequired(true)

                    // From API 30, a timeout of 0 with strong biometrics requires authentication
                    // for every use of the key; older versions get the same per-use rule through a
                    // validity of -1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG)
                    } else {
                        setUserAuthenticationValidityDurationSeconds(-1)
                    }
                }

                build()
            }

            with(keyGenerator) {
                init(keyGenParameterSpec)
                generateKey()
            }
        }

        return store.getKey(KEY_ALIAS, null)
    }

    private companion object {
        const val KEY_STORE = "AndroidKeyStore"
        const val KEY_ALIAS = "Y9dfyc4mRaKqsng9HR3kEKYWKbuUch5H"
    }
}
