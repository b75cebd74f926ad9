// Stand-in for the Salesforce chat SDK's ChatUserData (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.chat.core.model;

/**
 * A value sent to the agent with the chat, under its agent label; the transcript fields name the
 * Salesforce fields it is also written to.
 */
public class ChatUserData {

    private final String agentLabel;
    private final boolean displayToAgent;
    private final String[] transcriptFields;
    private Object value;

    public ChatUserData(String agentLabel, boolean displayToAgent, String... transcriptFields) {
        this.agentLabel = agentLabel;
        this.displayToAgent = displayToAgent;
        this.transcriptFields = transcriptFields;
    }

    public String getAgentLabel() {
        return agentLabel;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
