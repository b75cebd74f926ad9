package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telrofen.welcome_sdk.commons.ScanConfigProvider
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.state.PermissionStep
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import org.koin.compose.koinInject

/**
 * The camera permission's onboarding in front of [content], the screen that needs the camera (SelfieScanModuleScreen
 * runs the selfie scan in it): while the app lacks the permission the learn-more screen shows, whose allow button
 * asks the system for it; a refusal leads to the open-settings screen, whose button opens the app's settings. Once
 * the permission is held [content] shows. [onAnswer] hears the user's answer to the system's request; the quit
 * and close buttons call [onQuit].
 */
@Composable
internal fun PermissionOnboarding(
    showCloseButton: Boolean,
    onAnswer: (granted: Boolean) -> Unit,
    onQuit: () -> Unit,
    content: @Composable () -> Unit,
) {
    val scanConfigProvider = koinInject<ScanConfigProvider>()
    val model = viewModel { PermissionViewModel(scanConfigProvider, showCloseButton) }
    val state = model.state.collectAsState().value
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        model.onPermissionResult(granted)
        onAnswer(granted)
    }
    LifecycleResumeEffect(model) {
        model.onResume()
        onPauseOrDispose {}
    }
    val onEvent: (PermissionOnboardingEvent) -> Unit = { event ->
        when (event) {
            PermissionOnboardingEvent.OnLearnMoreAllowPermissionClicked,
            PermissionOnboardingEvent.OnBottomSheetAllowPermissionClicked,
            -> launcher.launch(ScanConfigProvider.Permission.Camera.manifestPermission)

            PermissionOnboardingEvent.OnOpenSettingsClicked -> context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )

            PermissionOnboardingEvent.OnQuitClicked -> onQuit()
        }
    }
    when (state.step) {
        PermissionStep.LearnMore -> PermissionLearnMoreScreenNew(model, onEvent)
        PermissionStep.OpenSettings -> OpenSettingsContent(state.showCloseButton, onEvent)
        PermissionStep.Granted -> content()
    }
}
