package app.beacon

import android.util.Pair
import androidx.test.core.app.ApplicationProvider
import app.messaging.RegisterOnServerHandler
import com.cylanix.container.ContainerApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Beacons: the beacon UUIDs of the push server's registration answer (synced whether or not the registration
 * succeeded) are saved and queued on the beacon controller for monitoring.
 */
@RunWith(RobolectricTestRunner::class)
class BeaconSyncTest {

    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    @Test
    fun registrationAnswerQueuesItsBeaconUuidsForMonitoring() {
        val app = ApplicationProvider.getApplicationContext<ContainerApplication>()
        val uuid = "F7826DA6-4FA2-4E98-8024-BC5B71E0893E"
        RegisterOnServerHandler(app).onResponse(200, "{\"ibeacon_uuids\":[\"${uuid.lowercase()}\"]}")

        assertEquals(setOf(uuid), io.sentry.config.a_2.I(app).toSet())
        val command = BeaconServiceController.getInstance().pendingCommands.last as Pair<*, *>
        assertEquals(0, command.first)
        assertEquals(uuid, (command.second as BeaconIdentity).uuid)
    }
}
