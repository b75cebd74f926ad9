// Stand-in for XtremePush's ie.imobile.extremepush.api.model.events.WebViewEventData (the vendor's
// push SDK, not served by any registry): what a button click in a message's web view carries, as
// the push code reads it. Only the fields that the project's code reads.
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

public class WebViewEventData {

    /** The message whose button was clicked. */
    public final Message pm;
    /** The clicked button's id. */
    public final String button;
    /** How the click opens the message; 0 counts the click as an open. */
    public final Integer open;
    /** True when the click came from a message shown in the inbox. */
    public final boolean inboxMessage;

    public WebViewEventData(Message pm, String button, Integer open, boolean inboxMessage) {
        this.pm = pm;
        this.button = button;
        this.open = open;
        this.inboxMessage = inboxMessage;
    }
}
