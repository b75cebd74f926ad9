/*
 * Logs any Throwable it receives at error level through Timber, with a fixed preview-connection
 * message.
 */
package com.telrofen.welcome_sdk.ui.camera

import timber.log.Timber

internal object PreviewErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Couldn't connect the camera preview with OpenTok")
    }
}
