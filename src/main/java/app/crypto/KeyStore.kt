package app.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * The Android keystore that holds the AES keys of the encrypted account stores (ProviderDelegate
 * id 4). The session component builds the stores' KeyProvider and CipherFactory on it
 * (ProviderFactory2 kinds 7 and 6).
 */
class KeyStore {

    /** Opened on first use; the Android keystore takes no file or password, so it is loaded with null. */
    private val androidKeyStore: java.security.KeyStore by lazy {
        java.security.KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
    }

    /** The key stored under [alias], or null when there is none. */
    fun getKey(alias: String): SecretKey? = androidKeyStore.getKey(alias, null) as SecretKey?

    /** Makes a new AES/GCM key under [alias] in the keystore. */
    fun generateKey(alias: String): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
        keyGenerator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        )
        return keyGenerator.generateKey()
    }

    private companion object {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
    }
}
