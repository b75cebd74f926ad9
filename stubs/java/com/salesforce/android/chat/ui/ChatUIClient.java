// Stand-in for the Salesforce chat SDK's ChatUIClient (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.ui;

/** The chat's screens, once made for an activity. */
public final class ChatUIClient {

    private ChatUIClient() {
    }
}
