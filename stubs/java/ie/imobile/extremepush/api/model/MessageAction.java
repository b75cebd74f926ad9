// Stand-in for XtremePush's ie.imobile.extremepush.api.model.MessageAction (the vendor's push SDK
// model, not served by any registry): one button of a push notification. Only the members that
// the project's code calls.
package ie.imobile.extremepush.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageAction implements Parcelable {

    public String id;
    public String title;

    public MessageAction() {
    }

    protected MessageAction(Parcel in) {
        id = in.readString();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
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
