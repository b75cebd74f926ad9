/*
 * A shared function object whose invocation has no effect at all.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
