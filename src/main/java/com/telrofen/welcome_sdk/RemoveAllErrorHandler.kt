/*
 * Passes a failure to remove all faces to Zh.e_2.a.e with a fixed message, then to the listener's
 * onError; with a null listener only the first step runs.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceEventListener
import kotlin.Unit

internal class RemoveAllErrorHandler(
    private val listener: FaceEventListener?
) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) = handleRemoveAllError(t)

    fun handleRemoveAllError(t: Throwable) {
        Zh.e_2.a.e(t, "Error occurred while removing all faces.")
        listener?.onError(t)
    }
}
