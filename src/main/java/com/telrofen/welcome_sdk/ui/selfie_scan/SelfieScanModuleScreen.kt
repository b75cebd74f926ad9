/*
 * Shows the selfie-scan module as one composable that follows the step held in the init view
 * model's state: a tutorial step, or otherwise a camera-permission gate that wraps the scan
 * itself. Step changes slide between screens, and user actions go back to the view model as
 * events. The dependency provider supplies the repository, the scan view model and the camera
 * pieces. The activity actions handler supplies closing, and its close handler also decides
 * whether close controls are offered at all.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.composables.AnimateContent
import com.telrofen.welcome_sdk.ui.composables.slideInSlideOut
import com.telrofen.welcome_sdk.ui.permission_onboarding.view.PermissionOnboarding
import com.telrofen.welcome_sdk.ui.selfie_scan.di.SelfieScanDependencyProvider
import com.telrofen.welcome_sdk.ui.selfie_scan.event.InitSelfieScanUiEvent
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanStep
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieTutorialUiState
import com.telrofen.welcome_sdk.ui.selfie_scan.view.SelfieScanScreen
import com.telrofen.welcome_sdk.ui.selfie_scan.view.SelfieTutorialScreen
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.InitSelfieScanViewModel

/**
 * A null closeButtonHandlerOrNull hides both the tutorial's dismiss action and the onboarding
 * close button, since both read the same handler.
 */
@Composable
internal fun SelfieScanModuleScreen(
    provider: SelfieScanDependencyProvider,
    viewModel: InitSelfieScanViewModel,
    navigationHandler: ActivityActionsHandler
) {

    // Reading value inside composition subscribes to the state flow, so each new state recomposes
    // this screen, including showFooter changes that keep the same step.
    val initState = viewModel.state.collectAsState().value

    val transitionSpec = slideInSlideOut<SelfieScanStep>()

    // Only step is passed as the animation target; the when below branches on the lambda's step
    // parameter rather than on initState.step.
    AnimateContent(
        targetState = initState.step,
        transitionSpec = transitionSpec
    ) { step ->
        when (step) {
            is SelfieScanStep.SelfieScanTutorial -> SelfieTutorialScreen(
                state = SelfieTutorialUiState.map(
                    isAgeAssuranceUXEnabled = provider.selfieScanRepository.getInternalConfig().isAgeAssuranceUXEnabled
                ),
                onClick = { viewModel.onEvent(InitSelfieScanUiEvent.ContinueFromTutorial) },
                onDismiss = navigationHandler.closeButtonHandlerOrNull(),
                enabled = initState.showFooter
            )
            // The scan's camera starts once the camera permission is held; quitting the permission
            // onboarding ends the module with PermissionNotGranted, as the scan's own fatal errors do.
            else -> PermissionOnboarding(
                showCloseButton = navigationHandler.closeButtonHandlerOrNull() != null,
                onAnswer = { granted ->
                    viewModel.onEvent(
                        if (granted) InitSelfieScanUiEvent.PermissionGranted else InitSelfieScanUiEvent.PermissionDenied
                    )
                },
                onQuit = {
                    provider.selfieScanRepository.optionallySetModuleCompleteResultOnError(
                        IncodeException.PermissionNotGranted(
                            "Camera permission is required for Selfie scan feature.",
                            Manifest.permission.CAMERA,
                        )
                    )
                    provider.selfieScanRepository.completeModule()
                    navigationHandler.closeScreenAction?.invoke()
                },
            ) {
                // The scan runs on the provider's own view model, not the init one; isDismissible
                // follows the same showFooter flag that enables the tutorial's continue button.
                SelfieScanScreen(
                    viewModel = provider.selfieScanViewModel,
                    cameraPreviewParams = provider.cameraPreviewParams,
                    cameraPreview = provider.cameraPreview,
                    isDismissible = initState.showFooter
                )
            }
        }
    }

}
