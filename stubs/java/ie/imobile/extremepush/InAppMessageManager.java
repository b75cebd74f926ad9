// Stand-in for XtremePush's internal in-app message manager (the vendor's push SDK, not served by
// any registry): queues the in-app messages that arrive, and shows them one at a time in a dialog
// over the app's current activity.
package ie.imobile.extremepush;

import android.app.Activity;
import android.app.Dialog;
import android.util.Pair;
import android.webkit.WebView;

import app.inapp.InAppMessageDialog;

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
    /** The message dialog found when the activity paused, or null. */
    public InAppMessageDialog state;
    /** The message dialogs on screen, each with the activity it shows over. */
    public final ArrayList<Pair<WeakReference<Activity>, InAppMessageDialog>> displays = new ArrayList<>();
    /** The messages shown so far. */
    public ArrayList messageList;
    /** The messages waiting to be shown, as {@link InAppMessageTask}s. */
    public LinkedList taskQueue;

    /** The message dialog showing over this activity, or null. */
    public InAppMessageDialog findDialog(Activity activity) {
        for (Pair<WeakReference<Activity>, InAppMessageDialog> display : displays) {
            if (display.first.get() == activity && display.second.dialog != null && display.second.dialog.isShowing()) {
                return display.second;
            }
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
        InAppMessageDialog display = new InAppMessageDialog();
        display.dialog = shown;
        Pair<WeakReference<Activity>, InAppMessageDialog> entry = new Pair<>(new WeakReference<>(activity), display);
        shown.setOnDismissListener(d -> {
            displayed = false;
            displays.remove(entry);
            if (InAppMessageDialog.webView == view) {
                InAppMessageDialog.showing = false;
            }
            processQueue();
        });
        displays.add(entry);
        // The shared state of the message on screen: the redeem results go to its page, and a
        // pause while it shows restores it on resume.
        InAppMessageDialog.webView = view;
        InAppMessageDialog.currentMessage = message;
        InAppMessageDialog.showing = true;
        InAppMessageDialog.wasDisplayed = true;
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
