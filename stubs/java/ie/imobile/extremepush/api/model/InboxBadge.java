// Stand-in for XtremePush's ie.imobile.extremepush.api.model.InboxBadge (the vendor's push SDK
// model, not served by any registry): asks for the inbox badge of the activity it holds to be
// updated. Only the members that the project's code calls.
package ie.imobile.extremepush.api.model;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class InboxBadge {

    public final WeakReference<Activity> mActivityHolder;

    public InboxBadge(WeakReference<Activity> activityHolder) {
        this.mActivityHolder = activityHolder;
    }
}
