// Stand-in for the Salesforce chat SDK's ChatEndReason (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.core.model;

/** Why a chat session ended (only the reasons that the app tests for). */
public enum ChatEndReason {
    PARTICIPANT_LEFT,
    TIMEOUT
}
