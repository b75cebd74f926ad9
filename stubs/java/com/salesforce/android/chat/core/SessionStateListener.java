// Stand-in for the Salesforce chat SDK's SessionStateListener (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;

/** Told when the chat session's state changes and when it ends. */
public interface SessionStateListener {

    void onSessionStateChange(ChatSessionState state);

    void onSessionEnded(ChatEndReason reason);
}
