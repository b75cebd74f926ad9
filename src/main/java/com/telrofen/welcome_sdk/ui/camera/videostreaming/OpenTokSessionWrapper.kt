package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.content.Context
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.telrofen.welcome_sdk.data.remote.beans.CreateSessionResponse
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapturer
import io.reactivex.Completable
import java.io.File

/**
 * The video session of a camera screen's [module] (CameraXActivity.initOpenTokSession): the session that
 * the server opened for it ([sessionInfo], omni/recordings/create-session), the camera's stream published
 * on it and the recording of that stream.
 */
class OpenTokSessionWrapper(
    context: Context,
    val module: Modules,
    val sessionInfo: CreateSessionResponse,
) {
    private val session = Session(context, sessionInfo.openTokApiKey, sessionInfo.sessionId)
    private val publisher = Publisher(context)

    /** Connects to the session; completes once connected, fails on the session's error. */
    fun connect(): Completable = Completable.create { emitter ->
        session.setSessionListener(object : Session.SessionListener {
            override fun onConnected(session: Session) = emitter.onComplete()
            override fun onDisconnected(session: Session) {}
            override fun onError(session: Session, error: OpentokError) =
                emitter.tryOnError(IllegalStateException(error.message)).let {}
        })
        session.connect(sessionInfo.token)
    }

    /** Publishes the camera's frames (and the microphone when [isAudioEnabled]) on the connected session. */
    fun publish(capturer: CameraXVideoCapturer, isAudioEnabled: Boolean) {
        publisher.publishAudio = isAudioEnabled
        session.publish(publisher)
        capturer.frameSink = { image -> publisher.onFrame(image.toBitmap()) }
    }

    fun startRecording(file: File) = publisher.startRecording(file)

    /** Stops the recording and gives its file (null when none ran). */
    fun stopRecording(): File? = publisher.stopRecording()

    fun disconnect() {
        publisher.stopRecording()
        session.disconnect()
    }
}
