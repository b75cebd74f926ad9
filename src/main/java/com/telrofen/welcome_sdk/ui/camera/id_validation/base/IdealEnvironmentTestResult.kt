package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.Bitmap

/**
 * The outcome of the ideal-environment test on a zoomed camera frame: the frame ([bitmap]), the capture it
 * came from ([source], as the server's frame log names it) and whether the environment passed ([result]).
 * ZoomEnvironmentProcessor sends the frame, restores the zoom and goes on with [result].
 */
class IdealEnvironmentTestResult(
    val source: String,
    val bitmap: Bitmap,
    val result: Boolean,
)
