/*
 * A shared singleton callback whose invoke body is empty, doing nothing.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
