package com.opentok.android

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Stand-in for the video session SDK's session (OpenTok's Android SDK, which no registry serves): the
 * session that the SDK's server opens for a video module (omni/recordings/create-session gives its API
 * key, session id and token). There is no video service on this machine: [connect] "connects" when the
 * server gave a session id and a token, and tells the listener on the main thread; what a [Publisher]
 * publishes on it is recorded to a local file (see [Publisher]).
 */
class Session(context: Context, val apiKey: String, val sessionId: String) {

    /** Hears the session's connection. */
    interface SessionListener {
        fun onConnected(session: Session)
        fun onDisconnected(session: Session)
        fun onError(session: Session, error: OpentokError)
    }

    private val handler = Handler(context.mainLooper ?: Looper.getMainLooper())
    private var listener: SessionListener? = null
    private val publishers = mutableListOf<Publisher>()

    @Volatile
    var isConnected: Boolean = false
        private set

    fun setSessionListener(listener: SessionListener?) {
        this.listener = listener
    }

    /** Connects with the server's [token]; a session without an id or a token fails to connect. */
    fun connect(token: String) {
        handler.post {
            if (sessionId.isEmpty() || token.isEmpty()) {
                listener?.onError(this, OpentokError("No session to connect to"))
            } else {
                isConnected = true
                listener?.onConnected(this)
            }
        }
    }

    /** Starts sending [publisher]'s stream on the session. */
    fun publish(publisher: Publisher) {
        check(isConnected) { "The session is not connected" }
        publishers += publisher
        publisher.isPublishing = true
    }

    fun unpublish(publisher: Publisher) {
        publishers -= publisher
        publisher.isPublishing = false
    }

    /** Ends every stream published on the session and leaves it. */
    fun disconnect() {
        publishers.toList().forEach(::unpublish)
        val wasConnected = isConnected
        isConnected = false
        if (wasConnected) handler.post { listener?.onDisconnected(this) }
    }
}

/** Stand-in for the video session SDK's error (see [Session]). */
class OpentokError(val message: String)
