package app.valvolix

import ageresult.AgeResult
import ageresult.AgeResultAllow
import ageresult.AgeResultBlock
import android.os.Looper
import com.google.android.play.agesignals.AgeSignalsException
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.model.AgeSignalsErrorCode
import com.google.android.play.agesignals.model.AgeSignalsVerificationStatus
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import androidx.startup.InitializationProvider
import org.robolectric.annotation.Config
import androidx.test.core.app.ApplicationProvider
import com.cylanix.libs.appstoreaccountabilityact.presentation.AgeBlockingActivity

/** The age check over Play Age Signals, as the start registers it and the app's repository, checker and Play client join it. */
@RunWith(RobolectricTestRunner::class)
class AgeCheckTest {

    /** Each test's Application starts Koin again; the process-wide Koin ends with the test. */
    @org.junit.After
    fun stopContainer() = com.cylanix.container.stopContainer()

    private fun verify(setUp: FakeAgeSignalsManager.() -> Unit): AgeResult {
        val play = FakeAgeSignalsManager().apply(setUp)
        val check = CoroutineScope(Dispatchers.Unconfined).async {
            AgeVerificationRepo(ValvoLixChecker(PlayValvoLixClient(play))).verifyAge()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return check.getCompleted()
    }

    private fun supervised(status: Int, ageLower: Int) = AgeSignalsResult.builder()
        .setUserStatus(status).setAgeLower(ageLower).setAgeUpper(ageLower + 2).build()

    /** From the start: once an activity brings the app to the foreground, a supervised minor gets the blocking screen. */
    @Test
    @Config(shadows = [ShadowAgeSignalsManagerFactory::class], instrumentedPackages = ["com.google.android.play.agesignals.AgeSignalsManagerFactory"])
    fun theStartBlocksAMinorWhenTheAppComesToTheForeground() {
        ShadowAgeSignalsManagerFactory.manager.setNextAgeSignalsResult(supervised(AgeSignalsVerificationStatus.SUPERVISED, 13))
        // Android creates the manifest's startup provider (the process lifecycle) with the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cylanix.container.androidx-startup")
        Robolectric.buildActivity(android.app.Activity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertEquals(AgeBlockingActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun adultsPassAndDeniedApprovalBlocks() {
        assertEquals(AgeResultAllow, verify { setNextAgeSignalsResult(supervised(AgeSignalsVerificationStatus.SUPERVISED, 18)) })
        assertEquals(AgeResultBlock, verify { setNextAgeSignalsResult(supervised(AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_DENIED, 13)) })
    }

    @Test
    fun anErrorLetsTheUserIn() {
        assertEquals(AgeResultAllow, verify { setNextAgeSignalsException(AgeSignalsException(AgeSignalsErrorCode.APP_NOT_OWNED)) })
    }
}
