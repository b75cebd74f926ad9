package com.telrofen.welcome_sdk

import android.Manifest
import android.app.Application
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieScanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Permission onboarding: a flow's selfie module (without its tutorial) runs on the SDK's screen as a host app
 * starts it; while the app lacks the camera permission the screen shows the permission onboarding instead of
 * starting the scan's camera.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionOnboardingTest {

    private val server = SdkServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** What the flow's listener hears. */
    private val flowHeard = mutableListOf<String>()

    @After
    fun stop() {
        shutDownCameraX()
        server.stop()
        com.cylanix.container.stopContainer()
    }

    /** Runs a flow with one selfie module as a host app does once the SDK is set up; builds the screen it starts. */
    private fun openSelfieModule(): SelfieScanActivity {
        val wrapper = server.startSdk()
        val flow = FlowConfig.Builder().addModule(SelfieScan(false)).build()
        IncodeWelcome.getInstance().handleModules(wrapper, flow, object : IncodeWelcome.OnboardingListener() {
            override fun onUserCancelled() { flowHeard += "cancelled" }
            override fun onError(error: Throwable) { flowHeard += "error ${error.javaClass.simpleName}" }
            override fun onSuccess() { flowHeard += "success" }
        })
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(SelfieScanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun idleUntilShown(screen: Activity, text: String) =
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); nodes(screen).any { it.says(text) } }

    @Test
    fun withoutTheCameraPermissionTheOnboardingShowsAndAllowingItStartsTheScan() {
        val screen = openSelfieModule()
        idleUntilShown(screen, screen.getString(R.string.onboard_sdk_permission_rationale_p1))
        assertTrue(flowHeard.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(screen, screen.getString(R.string.onboard_sdk_permission_allow))
        // The scan's camera starts; the device has none, so the module ends with the camera error.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); flowHeard.isNotEmpty() }
        assertEquals(listOf("error CameraConfigurationException"), flowHeard)
    }

    @Test
    fun aRefusalLeadsToTheAppsSettingsAndQuittingEndsTheOnboardingWithPermissionNotGranted() {
        val screen = openSelfieModule()
        idleUntilShown(screen, screen.getString(R.string.onboard_sdk_permission_allow))
        click(screen, screen.getString(R.string.onboard_sdk_permission_allow))
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        val openSettings = screen.getString(R.string.onboard_sdk_permission_open_settings)
        idleUntilShown(screen, openSettings)
        click(screen, openSettings)
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.data!!.schemeSpecificPart)

        click(screen, screen.getString(R.string.onboard_sdk_permission_quit))
        idleUntil { flowHeard.isNotEmpty() }
        assertEquals(listOf("error PermissionNotGranted"), flowHeard)
        assertTrue(screen.isFinishing)
    }
}
