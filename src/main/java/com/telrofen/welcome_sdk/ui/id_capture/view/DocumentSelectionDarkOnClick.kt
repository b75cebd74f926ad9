/*
 * Terms-click callback whose invoke does nothing, passed as onTermsClick by the dark content.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object DocumentSelectionDarkOnClick : () -> Unit {
    override fun invoke() {}
}
