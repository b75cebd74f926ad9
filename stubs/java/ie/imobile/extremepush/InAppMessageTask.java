// Stand-in for XtremePush's internal in-app message task (the vendor's push SDK, not served by any
// registry): one queued in-app message, shown by its manager when the queue reaches it.
package ie.imobile.extremepush;

import android.app.Activity;

import ie.imobile.extremepush.api.model.Message;

public class InAppMessageTask implements Runnable {
    private final InAppMessageManager manager;
    private final Message message;

    public InAppMessageTask(InAppMessageManager manager, Message message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void run() {
        Activity activity = manager.activityRef != null ? manager.activityRef.get() : null;
        if (activity != null && message != null) {
            manager.showMessage(activity, message, false);
        }
    }
}
