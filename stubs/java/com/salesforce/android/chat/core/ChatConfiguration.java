// Stand-in for the Salesforce chat SDK's ChatConfiguration (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEntity;
import com.salesforce.android.chat.core.model.ChatUserData;

/** Where the chat goes (organisation, button, deployment, live-agent pod) and what is sent with it. */
public final class ChatConfiguration {

    private ChatConfiguration() {
    }

    public static final class Builder {

        public Builder(String organizationId, String buttonId, String deploymentId, String liveAgentPod) {
        }

        /** The Salesforce records made or found for the chat. */
        public Builder chatEntities(ChatEntity... entities) {
            return this;
        }

        /** The pre-chat values sent to the agent. */
        public Builder chatUserData(ChatUserData... userData) {
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration();
        }
    }
}
