// Stand-in for the Salesforce chat SDK's ChatEntity (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.core.model;

/** A Salesforce record (Case, Contact, ...) that the chat finds or makes, with its fields. */
public final class ChatEntity {

    private ChatEntity() {
    }

    public static final class Builder {

        public Builder showOnCreate(boolean showOnCreate) {
            return this;
        }

        public Builder linkToTranscriptField(String transcriptFieldName) {
            return this;
        }

        public Builder linkToAnotherSalesforceObject(ChatEntity entity, String fieldName) {
            return this;
        }

        public Builder addChatEntityField(ChatEntityField field) {
            return this;
        }

        public ChatEntity build(String salesforceObjectType) {
            return new ChatEntity();
        }
    }
}
