// Stand-in for the Salesforce chat SDK's ChatSessionInfo (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.core.model;

/** The details of a chat session. */
public final class ChatSessionInfo {

    private final String sessionId;

    public ChatSessionInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
