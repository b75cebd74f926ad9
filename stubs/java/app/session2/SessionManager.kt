package app.session2

import app.event.EventType
import com.evreren.mobile_sdk.EvreRenDelegate
import java.net.URL
import kotlinx.coroutines.sync.Mutex
import network.NetworkKind

/**
 * Stand-in for the bot-protection SDK's session manager (the vendor's SDK is not served by any
 * registry), with the members that the app's copies of the SDK's tasks and dispatchers use. It
 * keeps the SDK's sessions; the sessions are made by the SDK's start, and the stand-in's
 * EvreRen.start makes none (no protection server can be had), so every lookup finds no session and
 * callers take their "no session" path. No event is sent: there is no server to send it to.
 */
class SessionManager {
    /** The view that shows the current challenge, while one is shown. */
    var host: Any? = null

    /** The challenge being shown: the app id it is for and the listener told when it renders. */
    val challenge: Challenge = Challenge()

    class Challenge {
        var identifier: String = ""
        var delegate: EvreRenDelegate? = null
    }

    /**
     * The SDK tells each session's listener its new headers from the vendor's server; the stand-in
     * has no sessions and no server, so there is nothing to tell.
     */
    fun notifySessionChanged() {
    }

    companion object {
        @JvmStatic val shared: SessionManager = SessionManager()

        /** Held while the session list is read or changed. */
        @JvmStatic val mutex: Mutex = Mutex()

        /** Held while items is read or changed (AddItemTask, ReadAllTask). */
        @JvmStatic val lock: Mutex = Mutex()

        @JvmStatic val items: MutableList<Session> = ArrayList()

        /** Held while lastTime is read and moved (elapsedChecker). */
        @JvmStatic val timerMutex: Mutex = Mutex()

        /** When the sessions were last flushed, in milliseconds. */
        @JvmStatic var lastTime: Long = System.currentTimeMillis()

        private val sessions: MutableList<Session> = ArrayList()

        @JvmStatic fun getSessions(): List<Session> = sessions

        @JvmStatic fun copySessions(): List<Session> = synchronized(sessions) { ArrayList(sessions) }

        @JvmStatic fun sessionForUrl(url: URL, networkKind: NetworkKind): Session? =
            copySessions().firstOrNull { it.matches(url, networkKind) }

        @JvmStatic fun find(url: URL, networkKind: NetworkKind): Session? = sessionForUrl(url, networkKind)

        @JvmStatic fun sessionForName(appId: String): Session? =
            copySessions().firstOrNull { it.info.appId == appId }

        /** Sends the event to the vendor's server at once; there is none here. */
        @JvmStatic fun sendEvent(type: EventType) {
        }

        /** Queues the event for the next report to the vendor's server; there is none here. */
        @JvmStatic fun reportEvent(type: EventType) {
        }
    }
}
