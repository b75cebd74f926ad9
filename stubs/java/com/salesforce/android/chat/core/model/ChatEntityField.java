// Stand-in for the Salesforce chat SDK's ChatEntityField (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.core.model;

/** A field of a {@link ChatEntity}, filled from a {@link ChatUserData}. */
public final class ChatEntityField {

    private ChatEntityField() {
    }

    public static final class Builder {

        public Builder doFind(boolean doFind) {
            return this;
        }

        public Builder isExactMatch(boolean isExactMatch) {
            return this;
        }

        public Builder doCreate(boolean doCreate) {
            return this;
        }

        public ChatEntityField build(String fieldName, ChatUserData userData) {
            return new ChatEntityField();
        }
    }
}
