// Stand-in for the Salesforce chat SDK's ChatUIClient (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had: a started
// session tells its listeners it is connecting and then waits; no agent ever answers.
package com.salesforce.android.chat.ui;

import android.app.Activity;

import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.core.model.ChatSessionState;

import java.util.ArrayList;
import java.util.List;

/** The chat's screens, once made for an activity, and the session they show. */
public final class ChatUIClient {

    private final ChatUIConfiguration configuration;
    private final List<SessionStateListener> stateListeners = new ArrayList<>();
    private final List<SessionInfoListener> infoListeners = new ArrayList<>();
    private ChatSessionState currentSessionState;

    ChatUIClient(ChatUIConfiguration configuration) {
        this.configuration = configuration;
    }

    /** The configuration the session starts with (its pre-chat data). */
    public ChatUIConfiguration getConfiguration() {
        return configuration;
    }

    /** The state of the client's chat session; null until a session starts. */
    public ChatSessionState getCurrentSessionState() {
        return currentSessionState;
    }

    public void addSessionStateListener(SessionStateListener listener) {
        stateListeners.add(listener);
    }

    public void addSessionInfoListener(SessionInfoListener listener) {
        infoListeners.add(listener);
    }

    /** Starts the chat session over the activity: it connects to the agents' queue (which no server answers here). */
    public void startChatSession(Activity activity) {
        currentSessionState = ChatSessionState.Connecting;
        for (SessionStateListener listener : new ArrayList<>(stateListeners)) {
            listener.onSessionStateChange(currentSessionState);
        }
    }
}
