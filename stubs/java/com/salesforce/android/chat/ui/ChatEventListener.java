// Stand-in for the Salesforce chat SDK's ChatEventListener (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.ui;

/** Told of what happens in the chat's screens. */
public interface ChatEventListener {
}
