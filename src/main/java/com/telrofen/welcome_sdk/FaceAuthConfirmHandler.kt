/*
 * Turns a yes/no confirmation into either starting face authentication or reporting a user
 * cancellation to the listener.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.listeners.FaceAuthenticationListener
import com.telrofen.welcome_sdk.modules.FaceAuthentication
import kotlin.Unit

internal class FaceAuthConfirmHandler(
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val authentication: FaceAuthentication,
    private val listener: FaceAuthenticationListener
) : Function1<Boolean, Unit> {
    override fun invoke(proceed: Boolean) = handleConfirmation(proceed)

    fun handleConfirmation(proceed: Boolean) {
        // Clears every subscription held in welcome's shared module container first, in both
        // branches, before starting or cancelling.
        welcome.moduleCompositeDisposable.clear()
        if (proceed) {
            welcome.privateStartFaceAuthentication(context, authentication, listener)
        } else {
            listener.onUserCancelled()
        }
    }
}
