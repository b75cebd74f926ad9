// Stand-in for the Salesforce chat SDK's ChatUI (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
// The client is made on the device, so createClient hands it over at once; only its session would need
// the vendor's server (see ChatUIClient).
package com.salesforce.android.chat.ui;

import android.content.Context;

import com.salesforce.android.service.common.utilities.control.Async;

/** The entry of the chat's screens. */
public final class ChatUI {

    private final ChatUIConfiguration configuration;

    private ChatUI(ChatUIConfiguration configuration) {
        this.configuration = configuration;
    }

    public static ChatUI configure(ChatUIConfiguration configuration) {
        return new ChatUI(configuration);
    }

    /** Makes the chat client for the context, with the configuration given to {@link #configure}. */
    public Async<ChatUIClient> createClient(Context context) {
        final ChatUIClient client = new ChatUIClient(configuration);
        return new Async<ChatUIClient>() {
            @Override
            public Async<ChatUIClient> onResult(ResultHandler<? super ChatUIClient> handler) {
                handler.handleResult(this, client);
                return this;
            }
        };
    }
}
