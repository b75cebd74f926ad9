/*
 * Loads a stored session for a product key from three encrypted preference entries. The entries
 * hold the session id, the auth token and the login token, and each is decrypted with its own key
 * alias and its own "_iv" IV. A session is returned only when all three decrypt. The context and
 * the preferences are resolved lazily from CoreIoC, and the exposed preferences and encryptor let
 * another class store values in the matching format.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import ioc.CoreIoC
import t8.CipherFactory
import t8.EncryptionHelper
import t8.KeyProvider
import app.auth4.RefreshableSession
import app.auth4.Token

class SessionTokenStore(
    private val coreIoC: CoreIoC,
    private val cryptographer: EncryptionHelper, val keyProvider: KeyProvider, val cipherProvider: CipherFactory,
) {
    /**
     * For productKey "p", the entries read are "p-session-id-key", "p-auth-token-key" and
     * "p-login-token-key". The reads are chained, so once one yields null the later ones are
     * skipped and the result is null.
     */
    fun loadSession(productKey: String): RefreshableSession? {
        val sessionKey = SESSION_ID_KEY_FORMAT.format(productKey)
        val authKey = AUTH_TOKEN_KEY_FORMAT.format(productKey)
        val loginKey = LOGIN_TOKEN_KEY_FORMAT.format(productKey)
        return readDecryptedValue(sessionKey)?.let { session ->
            readDecryptedValue(authKey)?.let { authToken ->
                readDecryptedValue(loginKey)?.let { loginToken ->
                    RefreshableSession(session, Token(authToken), Token(loginToken))
                }
            }
        }
    }

    /**
     * alias is used both as the preference entry name and as the key alias; the IV is read from
     * alias plus "_iv".
     */
    fun readDecryptedValue(alias: String): String? {
        val key = keyProvider.getKey(alias)
        var value: String? = null
        getPreferences().getString(alias, null)?.let { encryptedValue ->
            val iv = getPreferences().getString("${alias}_iv", null)
            value = cryptographer.decrypt(cipherProvider.getCipher(key, iv), encryptedValue)
            // Data that can no longer be decrypted is wiped.
            if (value == null) getPreferences().edit { clear() }
        }
        return value
    }

    fun getPreferences(): SharedPreferences = preferences

    /** The same preferences as getPreferences(), as LocalSessionStore.storeSession writes them. */
    fun preferences(): SharedPreferences = preferences

    /** The helper that encrypts and decrypts the stored values (LocalSessionStore encrypts with it). */
    val encryptor: EncryptionHelper get() = cryptographer

    private val context: Context by lazy {
        coreIoC.config.application
    }

    @get:JvmName("preferencesLazy") private val preferences: SharedPreferences by lazy {
        PreferenceHelper.createAppDataStorePreferences(context, Constants.AccountPreferencesCoreStore)
    }

    companion object {
        private const val SESSION_ID_KEY_FORMAT = "%s-session-id-key"
        private const val AUTH_TOKEN_KEY_FORMAT = "%s-auth-token-key"
        private const val LOGIN_TOKEN_KEY_FORMAT = "%s-login-token-key"
    }
}
