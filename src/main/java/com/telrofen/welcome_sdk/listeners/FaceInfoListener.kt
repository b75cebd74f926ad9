package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep

/**
 * Hears the reads of the local face store, or the error that stopped one.
 */
@Keep
interface FaceInfoListener : BaseListener
