// Stand-in for XtremePush's ie.imobile.extremepush.api.model.ImpressionItem (the vendor's push SDK model,
// not served by any registry): one impression (an event the app reported, with its value), queued in the impression batch.
// Only the members that the project's code calls. It is the item's JSON form, so a batch's list
// goes into a request's JSONArray as it is.
package ie.imobile.extremepush.api.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionItem extends JSONObject {

    /** timestamp in whole epoch seconds. */
    public ImpressionItem(long timestamp, String name, String value) {
        try {
            put("timestamp", timestamp);
            put("impression", name);
            put("value", value);
        } catch (JSONException e) {
            // put throws only for a non-finite number; the timestamp is a long.
        }
    }
}
