/*
 * Holds an error model, retry and dismiss callbacks and a dismissible flag, and passes all four
 * unchanged to SelfieScanError whenever Compose invokes this function object.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import androidx.compose.runtime.Composable

import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

internal class SelfieErrorContentLambda(
    private val errorModel: SelfieScanUiState.ErrorModel,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val dismissible: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SelfieScanError(errorModel, onRetry, onDismiss, dismissible)
    }
}
