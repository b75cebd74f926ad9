// Stand-in for the Salesforce chat SDK's ChatFeedTransferUIManager (the vendor's SDK is not served
// by any registry), with only the members that the app calls. No chat server can be had, so no
// transfer is ever in progress.
package com.salesforce.android.chat.ui.internal.chatfeed;

/** Shows and cancels the chat feed's bot-to-agent transfer. */
public final class ChatFeedTransferUIManager {

    private ChatFeedTransferUIManager() {
    }

    /**
     * The transfer row's cancel handler (the vendor's shrunk member name): cancels the pending
     * transfer. Without the vendor's server there is none to cancel.
     */
    public static void a(ChatFeedTransferUIManager manager) {
    }
}
