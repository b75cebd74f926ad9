package app.telemetry;

import android.app.Activity;

import java.util.ArrayList;

import app.push.ActivityStateListener;

/**
 * The push SDK's activity registry: the activities alive (primary, filled as they are created and
 * emptied as they are destroyed), those started (secondary, kept by the lifecycle handler) and the
 * listeners of the app's lifecycle (data; null until the first one is added).
 */
public final class SdkHelper {

    private static SdkHelper instance2;

    public ArrayList<ActivityStateListener> data;
    public final ArrayList<Activity> primary = new ArrayList<>();
    public final ArrayList<Activity> secondary = new ArrayList<>();

    public static synchronized SdkHelper getInstance2() {
        if (instance2 == null) instance2 = new SdkHelper();
        return instance2;
    }

    public void registerActivity(Activity activity) {
        if (activity != null && !primary.contains(activity)) {
            primary.add(activity);
        }
    }

    public void addListener(ActivityStateListener listener) {
        if (data == null) data = new ArrayList<>();
        if (listener != null && !data.contains(listener)) {
            data.add(listener);
        }
    }
}
