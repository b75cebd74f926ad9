package app.garlatia

import app.dispatch3.ChatSessionHolder
import com.salesforce.android.chat.ui.ChatEventListener
import com.salesforce.android.chat.ui.ChatUIClient

/**
 * The live chat's state between sessions: the chat client once made, the session holder of the
 * chat being launched, and whether that chat reached Connected (SessionStateListenerImpl sets it
 * and offers a rejoin alert only when it did).
 *
 * @param chatOpener Opens the chat with the given message; the rejoin alert's action calls it
 * through [openChat].
 */
class GarlaTiaService(private val chatOpener: (String) -> Unit) {

    var isConnected: Boolean = false

    var chatClient: ChatUIClient? = null

    var sessionHolder: ChatSessionHolder? = null

    /** The holder that ChatLauncherCoroutine stores for the session it starts; the same as [sessionHolder]. */
    var callbackReference: ChatSessionHolder?
        get() = sessionHolder
        set(value) {
            sessionHolder = value
        }

    val chatEventListener: ChatEventListener = object : ChatEventListener {}

    fun openChat(body: String) {
        chatOpener(body)
    }

    /** Forgets the ended session: its holder, its client and its connected state. */
    fun clearSession() {
        isConnected = false
        sessionHolder = null
        chatClient = null
    }
}
