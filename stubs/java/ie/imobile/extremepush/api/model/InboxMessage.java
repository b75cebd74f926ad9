// Stand-in for XtremePush's ie.imobile.extremepush.api.model.InboxMessage (the vendor's push SDK
// model, not served by any registry): the inbox content of one inbox reply, posted on the push
// SDK's event bus. Only the members that the project's code calls.
package ie.imobile.extremepush.api.model;

public class InboxMessage {

    /** The inbox's content as the server sent it; null when the fetch or its parsing failed. */
    public final String mInbox;

    public InboxMessage(String inbox) {
        this.mInbox = inbox;
    }
}
