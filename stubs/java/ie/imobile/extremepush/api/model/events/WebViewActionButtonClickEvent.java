// Stand-in for XtremePush's ie.imobile.extremepush.api.model.events.WebViewActionButtonClickEvent
// (the vendor's push SDK, not served by any registry): a button click in a message's web view, built
// by the push code from a result intent's extras. Only the constructor and getter that the project
// calls.
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

public class WebViewActionButtonClickEvent {

    private final WebViewEventData data;

    /**
     * The message is rebuilt from its id, url, deeplink and in-app content. The payload is taken
     * but not kept: nothing in the project reads it from the event.
     */
    public WebViewActionButtonClickEvent(String id, String url, String deeplink, String inapp, String button,
                                         int open, boolean inboxMessage, String payload) {
        Message message = new Message();
        message.id = id;
        message.url = url;
        message.deeplink = deeplink;
        message.inapp = inapp;
        this.data = new WebViewEventData(message, button, open, inboxMessage);
    }

    public Object getData() {
        return data;
    }
}
