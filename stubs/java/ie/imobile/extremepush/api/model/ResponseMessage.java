// Stand-in for XtremePush's ie.imobile.extremepush.api.model.ResponseMessage (the vendor's push SDK
// model, not served by any registry): the messages that one server reply carries. Only the
// members that the project's code calls.
package ie.imobile.extremepush.api.model;

import java.util.ArrayList;
import java.util.List;

public class ResponseMessage {

    public int code;
    private final List<Message> messages = new ArrayList<>();

    public List<Message> getMessages() {
        return messages;
    }
}
