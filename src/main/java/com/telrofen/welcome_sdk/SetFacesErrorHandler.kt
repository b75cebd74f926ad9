/*
 * Passes a failure while setting faces to Zh.e_2.a.e, always before notifying the listener, which
 * is skipped when null.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceEventListener
import kotlin.Unit

internal class SetFacesErrorHandler(
    private val listener: FaceEventListener?
) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) = handleSetFacesError(t)

    fun handleSetFacesError(t: Throwable) {
        Zh.e_2.a.e(t, "Error occurred while setting faces.")
        listener?.onError(t)
    }
}
