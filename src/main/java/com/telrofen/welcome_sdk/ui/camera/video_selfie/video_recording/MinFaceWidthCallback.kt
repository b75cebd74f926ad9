/*
 * Adapts VideoRecordingPresenter.setMinFaceWidth to an AndroidX Consumer<Float>, forwarding each
 * accepted width to the presenter.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.core.util.Consumer

internal class MinFaceWidthCallback(private val presenter: VideoRecordingPresenter) : Consumer<Float>, FunctionAdapter {
    override fun accept(value: Float) {
        presenter.setMinFaceWidth(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(1, presenter, VideoRecordingPresenter::class.java, "setMinFaceWidth", "setMinFaceWidth(F)V", 0)

    /**
     * Equality goes through the function delegate, so any Consumer that is also a FunctionAdapter
     * with a reference to the same presenter and method compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Consumer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the delegate, so adapters that are equal also hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
