package com.opentok.android

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Stand-in for the video session SDK's session (OpenTok's Android SDK, which no registry serves): the
 * session that the SDK's server opens for a video module (omni/recordings/create-session gives its API
 * key, session id and token). There is no video service on this machine: [connect] "connects" when the
 * server gave a session id and a token, and tells the listener on the main thread; what a [Publisher]
 * publishes on it is recorded to a local file (see [Publisher]). The sessions of one id in this process are
 * the one session of the video service: a stream that one publishes is received by the others (onStreamReceived,
 * then onStreamDropped when it ends), and a signal that one sends reaches all of them, the sender too.
 */
class Session(context: Context, val apiKey: String, val sessionId: String) {

    /** Hears the session's connection. */
    interface SessionListener {
        fun onConnected(session: Session)
        fun onDisconnected(session: Session)
        fun onError(session: Session, error: OpentokError)

        /** Another participant's [stream] came on the session. */
        fun onStreamReceived(session: Session, stream: Stream) {}

        /** Another participant's [stream] left the session. */
        fun onStreamDropped(session: Session, stream: Stream) {}
    }

    /** Hears the signals sent on the session (by [connection]), its own too. */
    fun interface SignalListener {
        fun onSignalReceived(session: Session, type: String?, data: String?, connection: Connection?)
    }

    private val handler = Handler(context.mainLooper ?: Looper.getMainLooper())
    private var listener: SessionListener? = null
    private var signalListener: SignalListener? = null
    private val publishers = mutableListOf<Publisher>()

    @Volatile
    var isConnected: Boolean = false
        private set

    /** This participant's connection to the session, once connected. */
    var connection: Connection? = null
        private set

    fun setSessionListener(listener: SessionListener?) {
        this.listener = listener
    }

    fun setSignalListener(listener: SignalListener?) {
        signalListener = listener
    }

    /** Connects with the server's [token]; a session without an id or a token fails to connect. */
    fun connect(token: String) {
        handler.post {
            if (sessionId.isEmpty() || token.isEmpty()) {
                listener?.onError(this, OpentokError("No session to connect to"))
            } else {
                isConnected = true
                connection = Connection("connection-${nextId++}", token)
                val others = synchronized(sessions) { sessions.getOrPut(sessionId) { mutableListOf() }.toList().also { sessions[sessionId]!! += this } }
                listener?.onConnected(this)
                others.flatMap { it.publishers }.forEach { publisher -> handler.post { publisher.stream?.let { listener?.onStreamReceived(this, it) } } }
            }
        }
    }

    /** Sends a signal of [type] with [data] to every participant of the session. */
    fun sendSignal(type: String, data: String) {
        check(isConnected) { "The session is not connected" }
        val from = connection
        participants().forEach { it.handler.post { it.signalListener?.onSignalReceived(it, type, data, from) } }
    }

    /** Starts receiving [subscriber]'s stream. */
    fun subscribe(subscriber: Subscriber) {
        check(isConnected) { "The session is not connected" }
    }

    private fun participants(): List<Session> = synchronized(sessions) { sessions[sessionId].orEmpty().toList() }

    /** Starts sending [publisher]'s stream on the session. */
    fun publish(publisher: Publisher) {
        check(isConnected) { "The session is not connected" }
        publishers += publisher
        publisher.isPublishing = true
        val stream = Stream("stream-${nextId++}", publisher.name, connection)
        publisher.stream = stream
        participants().filter { it !== this }.forEach { it.handler.post { it.listener?.onStreamReceived(it, stream) } }
    }

    fun unpublish(publisher: Publisher) {
        publishers -= publisher
        publisher.isPublishing = false
        val stream = publisher.stream ?: return
        publisher.stream = null
        participants().filter { it !== this }.forEach { it.handler.post { it.listener?.onStreamDropped(it, stream) } }
    }

    /** Ends every stream published on the session and leaves it. */
    fun disconnect() {
        publishers.toList().forEach(::unpublish)
        val wasConnected = isConnected
        isConnected = false
        synchronized(sessions) { sessions[sessionId]?.remove(this) }
        if (wasConnected) handler.post { listener?.onDisconnected(this) }
    }

    private companion object {
        /** The connected sessions of this process, by session id. */
        val sessions = mutableMapOf<String, MutableList<Session>>()
        var nextId = 1
    }
}

/** Stand-in for the video session SDK's error (see [Session]). */
class OpentokError(val message: String)
