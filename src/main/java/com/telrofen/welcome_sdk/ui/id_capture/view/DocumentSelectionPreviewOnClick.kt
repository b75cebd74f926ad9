/*
 * Terms-click callback whose invoke does nothing, passed as onTermsClick by the preview content.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object DocumentSelectionPreviewOnClick : () -> Unit {
    override fun invoke() {}
}
