/*
 * Registers Apptentive with encrypted storage when the observed lifecycle is created, reading the
 * key and signature from the host.
 */
package feedback

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveConfiguration
import io.sentry.config.a_2

class ApptentiveLifecycleObserver(private val alchemerInitializer: AlchemerInitializer) :
    DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        // The initializer must be an ApptentiveAlchemerHost, or this cast throws.
        val host = alchemerInitializer as ApptentiveAlchemerHost
        val appSignature = host.appSignature
        val appKey = host.appKey
        // Registration is skipped unless a_2.e0 accepts both values.
        if (a_2.e0(appKey) && a_2.e0(appSignature)) {
            val apptentiveConfiguration = ApptentiveConfiguration(appKey, appSignature)
            apptentiveConfiguration.setShouldEncryptStorage(true)
            Apptentive.register(host.application, apptentiveConfiguration)
        }
    }
}
