// Stand-in for the Salesforce chat SDK's ChatUI (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
// The client is made by the vendor's server session, so the stand-in's createClient never hands one
// over: the handler given to onResult is not called.
package com.salesforce.android.chat.ui;

import android.content.Context;

import com.salesforce.android.service.common.utilities.control.Async;

/** The entry of the chat's screens. */
public final class ChatUI {

    private ChatUI() {
    }

    public static ChatUI configure(ChatUIConfiguration configuration) {
        return new ChatUI();
    }

    /** Makes the chat client for the context; without the vendor's server no client is made. */
    public Async<ChatUIClient> createClient(Context context) {
        return new Async<ChatUIClient>() {
            @Override
            public Async<ChatUIClient> onResult(ResultHandler<? super ChatUIClient> handler) {
                return this;
            }
        };
    }
}
