package app.push;

import android.app.Activity;

/**
 * Hears the app's activity lifecycle as a whole, as the push SDK's activity tracker reports it:
 * the app started (first activity started), stopped (no activity started any more) and went to
 * the background (no activity left). Listeners implement the calls they need; the tracker's calls
 * go on to the application-level ones, and those to the activity-level ones.
 */
public interface ActivityStateListener {

    default void onStarted(Activity activity) {
        onApplicationStart(activity);
    }

    default void onStopped() {
        onApplicationStop();
    }

    default void onDestroyed() {
        onApplicationBackground();
    }

    default void onApplicationStart(Activity activity) {
        onActivityStarted(activity);
    }

    default void onApplicationForeground(Activity activity) {
        onForeground();
    }

    default void onApplicationStop() {
        onActivityStopped(null);
    }

    default void onApplicationBackground() {
        onBackground();
    }

    default void onActivityStarted(Activity activity) {
    }

    default void onForeground() {
    }

    default void onActivityStopped(Activity activity) {
    }

    default void onBackground() {
    }
}
