package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.commons.ScanConfigProvider
import com.telrofen.welcome_sdk.ui.permission_onboarding.state.PermissionStep
import com.telrofen.welcome_sdk.ui.permission_onboarding.state.PermissionUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The camera permission's onboarding, which the selfie module's screen runs before its camera starts
 * (PermissionOnboarding): while the app lacks the permission it is at the learn-more screen
 * (PermissionLearnMoreScreenNew), once the user refused it at the open-settings screen, and once it is granted the
 * scan shows.
 */
internal class PermissionViewModel(
    private val scanConfigProvider: ScanConfigProvider,
    showCloseButton: Boolean,
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        PermissionUiState(
            showCloseButton = showCloseButton,
            step = if (isGranted()) PermissionStep.Granted else PermissionStep.LearnMore,
        )
    )
    val state: StateFlow<PermissionUiState> = mutableState

    /** The user's answer to the system's permission request. */
    fun onPermissionResult(granted: Boolean) {
        mutableState.update {
            it.copy(step = if (granted) PermissionStep.Granted else PermissionStep.OpenSettings)
        }
    }

    /** The screen is back in front (e.g. from the app's settings): a permission granted meanwhile moves on. */
    fun onResume() {
        if (isGranted()) {
            mutableState.update { it.copy(step = PermissionStep.Granted) }
        }
    }

    private fun isGranted(): Boolean = scanConfigProvider.isGranted(ScanConfigProvider.Permission.Camera)
}
