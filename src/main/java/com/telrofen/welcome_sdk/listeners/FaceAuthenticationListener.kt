package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.results.FaceAuthenticationResult

/**
 * Hears the face authentication: the customer it logged in, the user leaving it, or the error that stopped it.
 */
@Keep
interface FaceAuthenticationListener : BaseListener {
    /** The face was recognized: the customer and the token of the login (IncodeWelcome.startFaceAuthentication). */
    fun onFaceAuthenticationCompleted(result: FaceAuthenticationResult)
}
