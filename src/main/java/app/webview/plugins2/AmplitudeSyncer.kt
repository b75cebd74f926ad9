package app.webview.plugins2

import app.analytics.amplitude.AmplitudeAnalyticsClient
import app.analytics.amplitude.AnalyticsClient as ConfigStore
import app.analytics.usermanagement.LoginRepository
import app.analytics.usermanagement.LoginStore
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Copies the Amplitude device ID to the UM wrapper when created, then periodically
 * copies the Amplitude session ID whenever it changes.
 */
public class AmplitudeSyncer(
        private val amplitudeWrapper: ConfigStore,
        private val amplitudeUmWrapper: LoginStore) : ComposeNodeCallbacks {

    /**
     * Starts at 0, so the first pass copies any non-zero session ID.
     */
    private var lastSessionId: Long = 0L

    /**
     * The device ID is copied once. If the container is not there yet it is never copied later.
     */
    init {
        val amp = (amplitudeWrapper as AmplitudeAnalyticsClient).client
        // The served Amplitude gives its container once the client is built (lateinit, not null).
        val id = try {
            amp.idContainer.identityManager.getIdentity().deviceId
        } catch (e: UninitializedPropertyAccessException) {
            null
        }

        id?.let {
            (amplitudeUmWrapper as LoginRepository).let {
                it.tracker.ids.deviceId = id
            }
        }
    }

    public suspend fun syncSession() {
        // Never returns by itself. It ends only when the calling coroutine is cancelled, which
        // delay detects.
        while (true) {
            // The session ID is read twice, so a change between the reads is copied on the next
            // pass.
            if (lastSessionId != (amplitudeWrapper as AmplitudeAnalyticsClient).client.sessionId) {
                lastSessionId = (amplitudeWrapper as AmplitudeAnalyticsClient).client.sessionId
                (amplitudeUmWrapper as LoginRepository).let {
                    it.tracker.ids.sessionId = lastSessionId.toString()
                }
            }
            delay(SYNC_INTERVAL)
        }
    }

    public companion object {
        val SYNC_INTERVAL = 3.seconds
    }
}
