/*
 * Copies the session id from each received session info into the shared ChatSessionHolder,
 * replacing any earlier id; SessionStateListenerImpl reads it when formatting the transcript
 * message.
 */
package app.garlatia

import app.dispatch3.ChatSessionHolder
import com.salesforce.android.chat.core.SessionInfoListener
import com.salesforce.android.chat.core.model.ChatSessionInfo

class SessionInfoListenerImpl(private val sessionHolder: ChatSessionHolder) : SessionInfoListener {
    override fun onSessionInfoReceived(sessionInfo: ChatSessionInfo) {
        sessionHolder.sessionId = sessionInfo.sessionId
    }
}
