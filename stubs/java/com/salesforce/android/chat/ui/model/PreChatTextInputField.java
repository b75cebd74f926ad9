// Stand-in for the Salesforce chat SDK's PreChatTextInputField (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.ui.model;

import com.salesforce.android.chat.core.model.ChatUserData;

/** A text field of the pre-chat form; its value is sent to the agent like any {@link ChatUserData}. */
public class PreChatTextInputField extends ChatUserData {

    PreChatTextInputField(String displayLabel, String agentLabel) {
        super(agentLabel, true);
    }

    public static final class Builder {

        private String initialValue;

        public Builder required(boolean required) {
            return this;
        }

        public Builder initialValue(String initialValue) {
            this.initialValue = initialValue;
            return this;
        }

        public Builder inputType(int inputType) {
            return this;
        }

        public PreChatTextInputField build(String displayLabel, String agentLabel) {
            PreChatTextInputField field = new PreChatTextInputField(displayLabel, agentLabel);
            field.setValue(initialValue);
            return field;
        }
    }
}
