package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep

/**
 * Hears the face authentication: the user leaving it, or the error that stopped it.
 */
@Keep
interface FaceAuthenticationListener : BaseListener
