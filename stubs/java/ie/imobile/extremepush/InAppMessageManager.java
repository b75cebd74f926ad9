// Stand-in for XtremePush's internal in-app message manager (the vendor's push SDK, not served by
// any registry): queues the in-app messages that arrive, and shows them one at a time in a dialog
// over the app's current activity.
package ie.imobile.extremepush;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import ie.imobile.extremepush.api.model.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;

public class InAppMessageManager {
    /** Set on pause when a message was on screen, so that resume shows it again. */
    public static boolean restoreOnResume;

    /** The activity that messages are shown over; cleared on pause. */
    public WeakReference<Activity> activityRef;
    /** The class name of the activity that last paused. */
    public String lastActivityName;
    /** The message to show again on resume. */
    public Message pendingMessage;
    /** Whether a message is on screen now. */
    public boolean displayed;
    /** The dialog's view found when the activity paused, or null. */
    public WebView state;
    /** The messages shown so far. */
    public ArrayList messageList;
    /** The messages waiting to be shown, as {@link InAppMessageTask}s. */
    public LinkedList taskQueue;

    private Dialog dialog;
    private Activity dialogActivity;
    private WebView dialogView;

    /** The view of the message dialog showing over this activity, or null. */
    public WebView findDialog(Activity activity) {
        if (dialog != null && dialog.isShowing() && dialogActivity == activity) {
            return dialogView;
        }
        return null;
    }

    /** Shows the message in a dialog over the activity: its page when it has a URL, else its text. */
    public void showMessage(Activity activity, Message message, boolean restored) {
        WebView view = new WebView(activity);
        if (message.url != null) {
            view.loadUrl(message.url);
        } else {
            view.loadData(message.text != null ? message.text : "", "text/html", "utf-8");
        }
        Dialog shown = new Dialog(activity);
        shown.setContentView(view);
        shown.setOnDismissListener(d -> {
            displayed = false;
            dialog = null;
            dialogActivity = null;
            dialogView = null;
            processQueue();
        });
        dialog = shown;
        dialogActivity = activity;
        dialogView = view;
        displayed = true;
        if (messageList != null && !restored) {
            messageList.add(message);
        }
        shown.show();
    }

    /** Shows the next queued message when an activity is there and nothing is on screen. */
    public void processQueue() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null || displayed || taskQueue == null) {
            return;
        }
        Object task = taskQueue.poll();
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        }
    }
}
