// Stand-in for the Salesforce chat SDK's SessionInfoListener (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatSessionInfo;

/** Told the session's details once the server has them. */
public interface SessionInfoListener {

    void onSessionInfoReceived(ChatSessionInfo sessionInfo);
}
