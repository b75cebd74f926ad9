// Stand-in for the Salesforce chat SDK's SalesforceConnectionBanner (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.service.common.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The banner that the chat's screens show while the connection is lost. */
public class SalesforceConnectionBanner extends FrameLayout {

    public SalesforceConnectionBanner(Context context) {
        super(context);
    }

    /** The banner's posted step (DispatchRunnable kind 7): shown while not connected, hidden once connected. */
    public static void a(SalesforceConnectionBanner banner, boolean connected) {
        banner.setVisibility(connected ? View.GONE : View.VISIBLE);
    }
}
