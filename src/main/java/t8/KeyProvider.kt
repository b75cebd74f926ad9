package t8

import account.login.SessionLogger
import app.crypto.KeyStore
import javax.crypto.SecretKey

/**
 * The AES keys of the encrypted account stores (SessionTokenStore, DeviceMarkersDataSource): one key
 * in the Android keystore per stored alias, made on first use. Built by ProviderFactory2 kind 7 on
 * the key store and the session event logger.
 */
class KeyProvider(private val keyStore: KeyStore, private val logSessionEventUseCase: SessionLogger) {

    // One at a time in the process (the keystore is the process's): two threads both finding no key
    // would each make one, and data encrypted with the first would no longer decrypt.
    fun getKey(alias: String): SecretKey = synchronized(KeyProvider::class.java) {
        keyStore.getKey(alias) ?: keyStore.generateKey(alias).also {
            logSessionEventUseCase.logSessionEvent("info", "Created key $alias")
        }
    }
}
