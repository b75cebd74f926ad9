// Stand-in for the Salesforce chat SDK's ChatUIConfiguration (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.ui.model.QueueStyle;

/** How the chat's screens are set up. */
public final class ChatUIConfiguration {

    private final ChatConfiguration chatConfiguration;

    private ChatUIConfiguration(ChatConfiguration chatConfiguration) {
        this.chatConfiguration = chatConfiguration;
    }

    public ChatConfiguration getChatConfiguration() {
        return chatConfiguration;
    }

    public static final class Builder {

        private ChatConfiguration chatConfiguration;

        public Builder chatConfiguration(ChatConfiguration chatConfiguration) {
            this.chatConfiguration = chatConfiguration;
            return this;
        }

        public Builder queueStyle(QueueStyle queueStyle) {
            return this;
        }

        public Builder chatEventListener(ChatEventListener listener) {
            return this;
        }

        public ChatUIConfiguration build() {
            return new ChatUIConfiguration(chatConfiguration);
        }
    }
}
