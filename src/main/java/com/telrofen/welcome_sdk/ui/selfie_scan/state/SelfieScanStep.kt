/*
 * Closed set of selfie flow steps, so when-expressions over it can be exhaustive.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.state

internal sealed interface SelfieScanStep {
    object SelfieScanTutorial : SelfieScanStep
    object Scan : SelfieScanStep
}
