// Stand-in for the Salesforce chat SDK's ChatBotTransferWaitingIndicator (the vendor's SDK is not
// served by any registry), with only the members that the app calls.
package com.salesforce.android.chat.ui.internal.chatfeed.model;

/** The chat feed's "transferring to an agent" row, whose cancel button reports to a listener. */
public final class ChatBotTransferWaitingIndicator {

    private ChatBotTransferWaitingIndicator() {
    }

    /** Told when the user presses the row's cancel button. */
    public interface OnCancelListener {
        void onChatBotTransferCancelButtonSelected();
    }
}
