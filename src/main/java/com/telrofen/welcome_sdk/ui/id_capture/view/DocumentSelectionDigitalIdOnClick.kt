/*
 * Terms-click callback whose invoke does nothing, passed as onTermsClick by the digital ID
 * content.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object DocumentSelectionDigitalIdOnClick : () -> Unit {
    override fun invoke() {}
}
