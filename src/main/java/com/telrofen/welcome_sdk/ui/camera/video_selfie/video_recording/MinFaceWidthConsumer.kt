package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.core.util.Consumer

/**
 * Forwards each Float it accepts as an AndroidX Consumer to the presenter's setMinFaceWidth, and
 * exposes that bound call through FunctionAdapter.
 */
internal class MinFaceWidthConsumer(private val presenter: VideoRecordingPresenter) : Consumer<Float>, FunctionAdapter {
    override fun accept(value: Float) {
        presenter.setMinFaceWidth(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(1, presenter, VideoRecordingPresenter::class.java, "setMinFaceWidth", "setMinFaceWidth(F)V", 0)

    /**
     * Compares by delegate, so instances built on the same presenter, or a MinFaceWidthCallback
     * over it, count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Consumer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * The hash follows the delegate, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
