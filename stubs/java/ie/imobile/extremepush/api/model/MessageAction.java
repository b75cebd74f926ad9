// Stand-in for XtremePush's ie.imobile.extremepush.api.model.MessageAction (the vendor's push SDK
// model, not served by any registry): one button of a push notification. Only the members that
// the project's code calls.
package ie.imobile.extremepush.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageAction implements Parcelable {

    public String id;
    public String title;
    /** "1" when pressing the button dismisses the notification. */
    public String dismiss;
    /** The page the button opens, URL-encoded twice, or the text "null". */
    public String url;
    /** "foreground" when the button opens the app. */
    public String mode;
    /** The deep link the button opens, or the text "null". */
    public String deeplink;
    /** The intent the button starts (action, data, extraLong, extraString, type), or null. */
    public org.json.JSONObject intent;

    public MessageAction() {
    }

    protected MessageAction(Parcel in) {
        id = in.readString();
        title = in.readString();
        dismiss = in.readString();
        url = in.readString();
        mode = in.readString();
        deeplink = in.readString();
        String intentJson = in.readString();
        try {
            intent = intentJson == null ? null : new org.json.JSONObject(intentJson);
        } catch (org.json.JSONException e) {
            intent = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(dismiss);
        dest.writeString(url);
        dest.writeString(mode);
        dest.writeString(deeplink);
        dest.writeString(intent == null ? null : intent.toString());
    }

    public static final Creator<MessageAction> CREATOR = new Creator<MessageAction>() {
        @Override
        public MessageAction createFromParcel(Parcel in) {
            return new MessageAction(in);
        }

        @Override
        public MessageAction[] newArray(int size) {
            return new MessageAction[size];
        }
    };
}
