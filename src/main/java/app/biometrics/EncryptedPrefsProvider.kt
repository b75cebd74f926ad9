package app.biometrics

import app.biometrics2.AuthCallback
import biometric.storage.EncryptedPrefs
import ioc.CoreIoC
import keystore.Cryptographer

/**
 * The one credentials storage of the account biometrics plug-in. Its [AuthCallback] is registered
 * on CoreIoC, where the biometrics prompt activity finds it to report the prompt's outcome.
 */
internal object EncryptedPrefsProvider {

    private val encryptedPrefs by lazy {
        val authCallback = AuthCallback(CoroutineScopeProvider.get())
        CoreIoC.instance.register(AuthCallback::class.java, authCallback)
        EncryptedPrefs(CoreIoC.instance, Cryptographer(), authCallback)
    }

    fun get(): EncryptedPrefs = encryptedPrefs
}
