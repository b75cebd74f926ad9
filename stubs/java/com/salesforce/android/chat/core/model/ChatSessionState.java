// Stand-in for the Salesforce chat SDK's ChatSessionState (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.core.model;

/** Where a chat session stands (the states that the app tests for, and Connecting, where a started session waits). */
public enum ChatSessionState {
    Ready,
    Connecting,
    Connected,
    Disconnected
}
