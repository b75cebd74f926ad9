/*
 * Error handler used while waiting for a session to connect. It logs the throwable together with
 * the wrapper's module, then completes the emitter successfully with NOT_INITIALIZED instead of
 * failing it.
 */
package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.welcome_sdk.ui.camera.videostreaming.OpenTokSessionWrapper
import io.reactivex.SingleEmitter
import timber.log.Timber

internal class ConnectTimeoutHandler(
    private val wrapper: OpenTokSessionWrapper,
    private val callback: SingleEmitter<CameraXActivity.OpenTokSessionInitResult>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Error while waiting for session to connect for module: %s", wrapper.module)
        // Subscribers receive a result value, not an error, so the failure does not reach their
        // error path.
        callback.onSuccess(CameraXActivity.OpenTokSessionInitResult.NOT_INITIALIZED)
    }
}
