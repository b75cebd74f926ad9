/*
 * Tracks chat session state on a GarlaTiaService. Reaching Connected sets isConnected, and a
 * connected session that ends because the participant left or it timed out triggers a modal alert
 * offering to rejoin, followed by clearSession. The rejoin action reopens the chat with a message
 * built from the session id, and the end action does nothing; other end reasons are ignored.
 */
package app.garlatia

import alert.presenter.AlertDispatcher
import alert.presenter.ModalPresenterAlertConfig
import alert.presenter.ModalPresenterAlertCta
import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatSessionState

class SessionStateListenerImpl(private val chatService: GarlaTiaService) :
    SessionStateListener {

    override fun onSessionStateChange(state: ChatSessionState?) {
        // Only Connected is acted on; no state change here sets isConnected back to false.
        if (state == ChatSessionState.Connected) {
            chatService.isConnected = true
        }
    }

    override fun onSessionEnded(reason: ChatEndReason?) {
        when (reason) {
            ChatEndReason.PARTICIPANT_LEFT,
            ChatEndReason.TIMEOUT,
            -> {
                // Sessions that ended before ever connecting get no alert and are not cleared
                // here.
                if (chatService.isConnected) {
                    chatService.sessionHolder?.let {
                        // This cast throws if the holder's manager is not a GarlaTiaManager.
                        val chatManager = it.chatManager as GarlaTiaManager
                        // Built before the alert is shown, so the rejoin lambda captures this
                        // session id instead of reading the holder after clearSession has run.
                        val body = String.format(
                            chatManager.getContext().getString(R.string.chat_transcript_saved),
                            it.sessionId
                        )
                        // If no AlertDispatcher is registered, no alert appears, but clearSession
                        // below still runs.
                        chatManager.ioc.resolve(AlertDispatcher::class.java)?.showAlert(
                            ModalPresenterAlertConfig(
                                titleText = chatManager.getContext()
                                    .getString(R.string.chat_available_title),
                                messageText = chatManager.getContext().getString(R.string.chat_available),
                                defaultAction = ModalPresenterAlertCta(
                                    chatManager.getContext()
                                        .getString(R.string.salesforce_rejoin_button),
                                    false,
                                    {
                                        chatManager.chatService.openChat(body)
                                    }),
                                secondaryAction = ModalPresenterAlertCta(
                                    chatManager.getContext()
                                        .getString(R.string.salesforce_end_button),
                                    false,
                                    {},
                                ),
                            )
                        )
                    }
                    // Runs as soon as the alert is requested, not after the user picks an action,
                    // so the session is cleared whether or not they rejoin.
                    chatService.clearSession()
                }
            }

            else -> Unit
        }
    }
}
