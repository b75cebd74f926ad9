package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep

/**
 * Hears the failures of the local face store (adding, setting and removing stored faces).
 */
@Keep
interface FaceEventListener : BaseListener
