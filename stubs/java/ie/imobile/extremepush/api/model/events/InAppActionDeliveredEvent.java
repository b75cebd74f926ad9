// Stand-in for XtremePush's ie.imobile.extremepush.api.model.events.InAppActionDeliveredEvent (the
// vendor's push SDK, not served by any registry): an in-app message was shown; its data is the
// Message. Only what the project's code calls.
package ie.imobile.extremepush.api.model.events;

import ie.imobile.extremepush.api.model.Message;

public class InAppActionDeliveredEvent {

    private final Message data;

    public InAppActionDeliveredEvent(Message data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
