package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Does nothing when invoked.
 */
internal object H650PreviewNoOpAction : () -> Unit {
    override fun invoke() { /* no-op for preview */ }
}
