/*
 * Hosts a Compose web view screen driven by WebViewModel. The launch intent's URL extra becomes a
 * load action or a missing-URL action. Back presses are sent to the model as actions. Each state
 * the model exposes is checked for pending location and notification permission requests, whose
 * results are fed back as actions. After the UI is set, two feature flags choose an immediate or
 * flexible Play in-app update. That update starts only when Play reports one available and allowed
 * for the chosen type.
 */
package com.cylanix.container.webview

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope

import app.update.InAppUpdater as AppUpdateController

import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import extensions.isEnabled

import app.analytics.amplitude.FeatureFlagProvider

import kotlinx.coroutines.launch

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

import permission.PermissionManager

import updateflag.AppUpdateFlag

import webview.BackPressed
import webview.OnDeepLinkLaunched as LoadUrl
import webview.LocationPermissionResult
import webview.MissingUrl
import webview.NotificationPermissionResult
import webview.PermissionRequested
import webview.WebViewModel
import webview.WebViewScreen
import webview.WebViewState

class WebViewActivity : ComponentActivity() {

    private val viewModel: WebViewModel by viewModel()

    private val featureFlags: FeatureFlagProvider by inject()

    private val appUpdateController: AppUpdateController by inject()

    private val isFullScreen: Boolean by inject(named("IS_FULL_SCREEN"))

    private val safeAreaColorTop: String by inject(named("SAFE_AREA_COLOR_TOP"))

    private val safeAreaColorBottom: String by inject(named("SAFE_AREA_COLOR_BOTTOM"))

    /**
     * Resolved eagerly while the activity object is constructed, not lazily, with this activity
     * passed as the Koin parameter.
     */
    private val locationPermissionManager: PermissionManager =
        get(named("locationPermissionManager")) { parametersOf(this) }

    private val notificationPermissionManager: PermissionManager =
        get(named("notificationPermissionManager")) { parametersOf(this) }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val appUpdateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    companion object

    /**
     * Runs the permission requests the state asks for and reports each result to the view model.
     */
    private suspend fun handlePermissionRequests(state: WebViewState) {
        // Both checks run on the same state, so both permissions may be requested one after the
        // other, location first.
        if (state.locationPermissionUiAction == PermissionRequested) {
            // Suspends until the user answers, so the result is reported only after the dialog
            // closes.
            val granted = locationPermissionManager.requestPermission()
            viewModel.onAction(LocationPermissionResult(granted))
        }
        if (state.notificationPermissionUiAction == PermissionRequested) {
            val granted = notificationPermissionManager.requestPermission()
            viewModel.onAction(NotificationPermissionResult(granted))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate to take effect.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        val url = intent.getStringExtra("extra_url")
        // For example, an intent without "extra_url" yields MissingUrl instead of a load.
        val action = if (url != null) LoadUrl(url) else MissingUrl
        viewModel.onAction(action)

        // Enabled from the start, so every back press reaches the view model rather than the
        // default finish behaviour.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onAction(BackPressed)
            }
        })

        lifecycleScope.launch {
            // The collector suspends inside handlePermissionRequests, so the next state is handled
            // only after any permission requests finish.
            viewModel.exposedState.collect { handlePermissionRequests(it) }
        }

        setContent {
            WebViewScreen(viewModel, isFullScreen, safeAreaColorTop, safeAreaColorBottom)
        }

        val immediateUpdate = featureFlags.isEnabled(AppUpdateFlag.IMMEDIATE_UPDATE)
        val flexibleUpdate = featureFlags.isEnabled(AppUpdateFlag.FLEXIBLE_UPDATE)
        // Immediate wins when both flags are on: immediate true and flexible true give IMMEDIATE.
        val updateType = if (immediateUpdate) {
            AppUpdateType.IMMEDIATE
        } else if (flexibleUpdate) {
            AppUpdateType.FLEXIBLE
        } else {
            null
        }

        // A null type means neither flag is enabled, so Play is not queried at all.
        if (updateType != null) {
            val controller = appUpdateController
            // The update info arrives asynchronously, so this listener runs after onCreate has
            // returned.
            controller.appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(updateType)
                ) {
                    // Starts Play's update UI through the launcher registered above, using options
                    // built for the chosen update type.
                    controller.appUpdateManager.startUpdateFlowForResult(
                        info,
                        appUpdateLauncher,
                        AppUpdateOptions.newBuilder(updateType).build()
                    )
                }
            }
        }
    }
}
