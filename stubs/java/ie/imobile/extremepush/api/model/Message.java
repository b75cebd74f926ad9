// Stand-in for XtremePush's ie.imobile.extremepush.api.model.Message (the vendor's push SDK model,
// not served by any registry): a push, in-app or inbox message as the push code reads it. Only the
// members that the project's code calls; it travels in intents and bundles as a Parcelable.
package ie.imobile.extremepush.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Message implements Parcelable {

    public String id;
    public String type;
    public String title;
    public String text;
    public String icon;
    public String picture;
    public String sound;
    public String url;
    public String deeplink;
    /** The in-app message's content; null for a plain push. */
    public String inapp;
    /** The message's custom payload; never null. */
    public Map<String, String> data = new HashMap<>();
    public List<MessageAction> actions = new ArrayList<>();

    public Message() {
    }

    /** Replaces the in-app content (the lifecycle handler re-encodes its url value). */
    public void setInapp(String inapp) {
        this.inapp = inapp;
    }

    /** The message's fields as a JSON object's text; null fields are left out. */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", id);
            json.putOpt("type", type);
            json.putOpt("title", title);
            json.putOpt("text", text);
            json.putOpt("icon", icon);
            json.putOpt("picture", picture);
            json.putOpt("sound", sound);
            json.putOpt("url", url);
            json.putOpt("deeplink", deeplink);
            json.putOpt("inapp", inapp);
            json.put("data", new JSONObject(data));
        } catch (JSONException e) {
            // putOpt and put throw only for non-finite numbers, which a message does not hold.
        }
        return json.toString();
    }

    protected Message(Parcel in) {
        id = in.readString();
        type = in.readString();
        title = in.readString();
        text = in.readString();
        icon = in.readString();
        picture = in.readString();
        sound = in.readString();
        url = in.readString();
        deeplink = in.readString();
        inapp = in.readString();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            data.put(in.readString(), in.readString());
        }
        in.readTypedList(actions, MessageAction.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(icon);
        dest.writeString(picture);
        dest.writeString(sound);
        dest.writeString(url);
        dest.writeString(deeplink);
        dest.writeString(inapp);
        dest.writeInt(data.size());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeTypedList(actions);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
