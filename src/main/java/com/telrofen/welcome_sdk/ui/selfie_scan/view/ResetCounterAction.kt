/*
 * Invoking this singleton has no effect, because its body is empty.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

internal object ResetCounterAction : () -> Unit {
    override fun invoke() {
    }
}
