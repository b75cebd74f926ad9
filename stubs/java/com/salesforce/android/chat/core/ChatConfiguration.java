// Stand-in for the Salesforce chat SDK's ChatConfiguration (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEntity;
import com.salesforce.android.chat.core.model.ChatUserData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Where the chat goes (organisation, button, deployment, live-agent pod) and what is sent with it. */
public final class ChatConfiguration {

    private final List<ChatUserData> chatUserData;

    private ChatConfiguration(List<ChatUserData> chatUserData) {
        this.chatUserData = chatUserData;
    }

    /** The pre-chat values sent to the agent. */
    public List<ChatUserData> getChatUserData() {
        return chatUserData;
    }

    public static final class Builder {

        public Builder(String organizationId, String buttonId, String deploymentId, String liveAgentPod) {
        }

        /** The Salesforce records made or found for the chat. */
        public Builder chatEntities(ChatEntity... entities) {
            return this;
        }

        private List<ChatUserData> chatUserData = Collections.emptyList();

        /** The pre-chat values sent to the agent. */
        public Builder chatUserData(ChatUserData... userData) {
            this.chatUserData = Arrays.asList(userData);
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(chatUserData);
        }
    }
}
