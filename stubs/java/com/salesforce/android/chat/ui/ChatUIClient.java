// Stand-in for the Salesforce chat SDK's ChatUIClient (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.model.ChatSessionState;

/** The chat's screens, once made for an activity. */
public final class ChatUIClient {

    private ChatSessionState currentSessionState;

    private ChatUIClient() {
    }

    /** The state of the client's chat session; null until a session starts. */
    public ChatSessionState getCurrentSessionState() {
        return currentSessionState;
    }
}
