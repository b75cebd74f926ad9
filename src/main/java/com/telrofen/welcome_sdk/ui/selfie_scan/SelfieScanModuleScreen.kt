package com.telrofen.welcome_sdk.ui.selfie_scan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.ui.composables.AnimateContent
import com.telrofen.welcome_sdk.ui.composables.slideInSlideOut
import com.telrofen.welcome_sdk.ui.selfie_scan.di.SelfieScanDependencyProvider
import com.telrofen.welcome_sdk.ui.selfie_scan.event.InitSelfieScanUiEvent
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanStep
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieTutorialUiState
import com.telrofen.welcome_sdk.ui.selfie_scan.view.SelfieScanScreen
import com.telrofen.welcome_sdk.ui.selfie_scan.view.SelfieTutorialScreen
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.InitSelfieScanViewModel

@Composable
internal fun SelfieScanModuleScreen(
    provider: SelfieScanDependencyProvider,
    viewModel: InitSelfieScanViewModel,
    navigationHandler: ActivityActionsHandler
) {

    // Collecting here recomposes this screen on every state emission, so the step and showFooter
    // always come from the same snapshot.
    val initState = viewModel.state.collectAsState().value

    val transitionSpec = slideInSlideOut<SelfieScanStep>()

    // Only the tutorial step gets its own screen; every other step falls through to the scan
    // screen, so adding a step needs no branch unless it has a distinct UI.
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
            else -> SelfieScanScreen(
                viewModel = provider.selfieScanViewModel,
                cameraPreviewParams = provider.cameraPreviewParams,
                cameraPreview = provider.cameraPreview,
                isDismissible = initState.showFooter
            )
        }
    }

}
