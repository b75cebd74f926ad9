package com.telrofen.welcome_sdk.ui.camera

import android.graphics.Bitmap
import com.telrofen.camera.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.CreateSessionResponse
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The server calls that the camera screens share (CameraXActivity.cameraPresenter): the zoomed frames of
 * the ideal-environment test and the recording of the screen's video session.
 */
open class CameraPresenter(protected val repository: IncodeWelcomeRepository) {

    /** Sends a zoomed frame of the capture [source] (ZoomEnvironmentProcessor). */
    fun sendZoomedFrame(source: String, bitmap: Bitmap): Observable<ResponseSuccess> =
        Observable.defer { Observable.fromPublisher(repository.sendZoomedFrame(source, BitmapUtils.toBase64(bitmap)).toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER)) }

    /** Opens the video session that the screen connects to and records (CameraXActivity.initOpenTokSession). */
    fun createRecordingSession(): Single<CreateSessionResponse> =
        Single.fromPublisher(repository.createRecordingSession().toFlowable())

    fun startRecording(videoRecordingId: String): Completable =
        Completable.fromPublisher(repository.startRecording(videoRecordingId).toFlowable())

    fun stopRecording(videoRecordingId: String): Completable =
        Completable.fromPublisher(repository.stopRecording(videoRecordingId).toFlowable())
}
