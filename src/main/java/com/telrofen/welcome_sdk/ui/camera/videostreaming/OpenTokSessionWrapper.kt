package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.content.Context
import android.view.View
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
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
    private val context = context
    private val session = Session(context, sessionInfo.openTokApiKey, sessionInfo.sessionId)
    private val publisher = Publisher(context)

    /** Hears the other participants of the session (the video conference's interviewer): their streams and signals. */
    interface ParticipantListener {
        fun onStreamReceived(stream: Stream)
        fun onStreamDropped(stream: Stream)
        fun onSignalReceived(type: String?, data: String?)
    }

    var participantListener: ParticipantListener? = null

    /** Connects to the session; completes once connected, fails on the session's error. */
    fun connect(): Completable = Completable.create { emitter ->
        session.setSessionListener(object : Session.SessionListener {
            override fun onConnected(session: Session) = emitter.onComplete()
            override fun onDisconnected(session: Session) {}
            override fun onError(session: Session, error: OpentokError) =
                emitter.tryOnError(IllegalStateException(error.message)).let {}
            override fun onStreamReceived(session: Session, stream: Stream) { participantListener?.onStreamReceived(stream) }
            override fun onStreamDropped(session: Session, stream: Stream) { participantListener?.onStreamDropped(stream) }
        })
        session.setSignalListener { _, type, data, connection ->
            if (connection?.connectionId != session.connection?.connectionId) participantListener?.onSignalReceived(type, data)
        }
        session.connect(sessionInfo.token)
    }

    /** Publishes the camera's frames (and the microphone when [isAudioEnabled]) on the connected session. */
    fun publish(capturer: CameraXVideoCapturer, isAudioEnabled: Boolean) {
        publisher.publishAudio = isAudioEnabled
        session.publish(publisher)
        capturer.frameSink = { image -> publisher.onFrame(image.toBitmap()) }
    }

    /** Receives another participant's [stream]; gives the view that shows it. */
    fun subscribe(stream: Stream): View = Subscriber(context, stream).also(session::subscribe).view

    /** Sends a signal of [type] with [data] to the session's other participants. */
    fun sendSignal(type: String, data: String) = session.sendSignal(type, data)

    /** Turns the published microphone on or off. */
    fun setPublishAudio(enabled: Boolean) {
        publisher.publishAudio = enabled
    }

    fun startRecording(file: File) = publisher.startRecording(file)

    /** Stops the recording and gives its file (null when none ran). */
    fun stopRecording(): File? = publisher.stopRecording()

    fun disconnect() {
        publisher.stopRecording()
        session.disconnect()
    }
}
