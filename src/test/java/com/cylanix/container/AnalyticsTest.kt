package com.cylanix.container

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import analytics.datadog.DatadogLogger
import analytics.event.LogLevel2
import app.analytics.amplitude.AmplitudeAnalyticsClient
import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Analytics and logging: the page's Amplitude track goes through the web bridge to the Amplitude client that
 * Koin holds and is queued in the SDK's event storage with the page's properties and the app's name. The client is put
 * offline (the SDK's own setting) before the page sends anything, so nothing is uploaded. The core web view's Datadog
 * logger sets the SDK up under its own instance key and logs through the SDK's logger (which also writes to logcat);
 * the test puts that instance's tracking consent to pending (the SDK keeps what it gets and uploads nothing).
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Test
    fun pageTrackIsQueuedByTheAmplitudeClient() {
        val amplitude = GlobalContext.get().get<AmplitudeAnalyticsClient>().client
        amplitude.configuration.offline = true
        val web = launchWebView()

        postPageMessage(web, "cylanix/fnv-container/amplitude", "track", "{\"name\":\"bet_placed\",\"properties\":{\"stake\":\"5\"}}", "t")

        var queued = ""
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            queued = runBlocking {
                amplitude.storage.rollover()
                amplitude.storage.readEventsContent().map { amplitude.storage.getEventsString(it) }.joinToString()
            }
            if (queued.contains("bet_placed")) break
            Thread.sleep(50)
        }
        assertTrue(queued, queued.contains("\"event_type\":\"bet_placed\"") && queued.contains("\"stake\":\"5\""))
    }

    @Test
    fun coreLogGoesThroughTheDatadogSdk() {
        ApplicationProvider.getApplicationContext<ContainerApplication>()
        shadowOf(Looper.getMainLooper()).idle()
        // The start's plug-in registry already logged through the logger, which set the SDK up under its key.
        assertTrue(Datadog.isInitialized("DatadogUMInstanceKey"))
        Datadog.setTrackingConsent(TrackingConsent.PENDING, Datadog.getInstance("DatadogUMInstanceKey"))

        DatadogLogger.instance.log("Plugin unsuccessfully added | ID collision", LogLevel2.ERROR, mapOf("pluginID" to "bet-slip"))

        for (i in 0 until 50) {
            if (ShadowLog.getLogs().any { it.msg == "Plugin unsuccessfully added | ID collision" && it.type == android.util.Log.ERROR }) return
            Thread.sleep(50)
        }
        throw AssertionError(ShadowLog.getLogs().takeLast(5).joinToString { "${it.tag}: ${it.msg}" })
    }
}
