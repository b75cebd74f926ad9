// Stand-in for the Salesforce chat SDK's QueueStyle (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.ui.model;

/** What the user sees while waiting for an agent (only the style the app picks). */
public enum QueueStyle {
    EstimatedWaitTime
}
