/*
 * Selfie module screen state: the current step, starting at the tutorial, and whether the footer
 * shows.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.state

internal data class SelfieModuleUiState(
    val step: SelfieScanStep = SelfieScanStep.SelfieScanTutorial,
    val showFooter: Boolean = true,
)
