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

    fun getKey(alias: String): SecretKey =
        keyStore.getKey(alias) ?: keyStore.generateKey(alias).also {
            logSessionEventUseCase.logSessionEvent("info", "Created key $alias")
        }
}
