package app.inapp;

import android.app.Dialog;
import android.webkit.WebView;

import ie.imobile.extremepush.api.model.Message;

/**
 * The state of the in-app message on screen, shared by the push SDK: the web view that shows it
 * (the redeem results are reported to its page script), the message, and whether it is showing,
 * was shown, or was showing when its activity paused (so that it is shown again on resume). Each
 * message shown over an activity is one instance, holding its window (dismissed when the activity
 * stops).
 */
public final class InAppMessageDialog {

    public Dialog dialog;

    public static WebView webView;
    public static Message currentMessage;
    public static boolean showing;
    public static boolean wasDisplayed;
    public static boolean pausedWhileShowing;

    public static boolean isShowing() {
        return showing;
    }

    /** Forgets the message on screen: nothing is showing, and nothing is shown again on resume. */
    public static void clearState() {
        webView = null;
        currentMessage = null;
        showing = false;
        wasDisplayed = false;
        pausedWhileShowing = false;
    }
}
