/*
 * Each test builds its own bus and a subject that tracks the latest event of one class, so the two
 * tests share no events. The first covers sticky and plain posts; the second covers tagged delayed
 * posts and cancelling them.
 */
package app.eventbus

import com.cylanix.libs.geolocationsdk.di.EventBusModule
import io.reactivex.SdkUtilsRxSourceSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The geolocation SDK's bus, as its module builds it, feeding the SDK's Rx subjects. */
@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    /** Each test's Application starts Koin again; the process-wide Koin ends with the test. */
    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    /**
     * The event class the subject is keyed to; as a data class it compares by region, which the
     * assertions rely on.
     */
    data class RegionAvailable(val region: String)

    @Test
    fun postsReachSubjectsAndStickyEventsReplayToLateSubscribers() {
        val bus = EventBusModule().provideFutureEventBus()
        // Posted sticky before the subject exists, so the value read next can only come from a
        // replay.
        bus.postSticky(RegionAvailable("NJ"))
        val subject = SdkUtilsRxSourceSubject(bus, RegionAvailable::class.java)
        assertEquals(RegionAvailable("NJ"), subject.getValue())

        // A null post comes before PA; the subject still ends on PA, so the null post does not
        // block later delivery.
        bus.post(null)
        bus.post(RegionAvailable("PA"))
        assertEquals(RegionAvailable("PA"), subject.getValue())
    }

    @Test
    fun cancelledDelayedPostsNeverArrive() {
        val bus = EventBusModule().provideFutureEventBus()
        val subject = SdkUtilsRxSourceSubject(bus, RegionAvailable::class.java)
        // NY is due after 100 ms under "retry" and is cancelled at once; PA is due at 0 ms under
        // another tag.
        bus.postDelayed(RegionAvailable("NY"), "retry", 100)
        bus.cancelTag("retry")
        bus.postDelayed(RegionAvailable("PA"), "other", 0)
        // 300 ms is past both delays, so finding PA shows NY never arrived to replace it.
        Thread.sleep(300)
        assertEquals(RegionAvailable("PA"), subject.getValue())
        // A delayed post with no tag returns null.
        assertNull(bus.postDelayed(RegionAvailable("NY"), null, 0))
    }
}
