/*
 * Turns an ideal-environment test result into a Single. The Single sends the zoomed frame through
 * the presenter, restores the camera zoom, then emits the test's result. Zoom is restored on both
 * success and failure. After that, a NoConnectivityException still yields the result, and any
 * other error is emitted again. All of this work is subscribed on the IO scheduler.
 */
package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

internal class ZoomEnvironmentProcessor(
    private val activity: CameraXActivity
) : (IdealEnvironmentTestResult) -> SingleSource<*> {
    override fun invoke(result: IdealEnvironmentTestResult): SingleSource<*> {
        val cameraPresenter: CameraPresenter = activity.cameraPresenter
        // singleOrError fails if sendZoomedFrame emits no items or more than one; that failure
        // goes to the error branch below.
        return cameraPresenter
            .sendZoomedFrame(result.source, result.bitmap)
            .singleOrError()
            .flatMapCompletable { activity.restoreCameraZoomCompletable() }
            .andThen(Single.just(result.result))
            .onErrorResumeNext { throwable: Throwable ->
                activity.restoreCameraZoomCompletable().andThen(
                    if (throwable is NoConnectivityException) {
                        // A connectivity loss is not treated as fatal, so the chain goes on with
                        // the test result.
                        Single.just(result.result)
                    } else {
                        Single.error(throwable)
                    }
                )
            }
            .subscribeOn(Schedulers.io())
    }
}
