// Stand-in for Apptentive's apptentive.com.android.feedback.Apptentive (the Alchemer / Apptentive
// feedback SDK, not served by any registry). It talks to no server and shows no interaction: it
// keeps what the app gives it: the registration, the activity-info callback, the engaged events and
// the custom person data.
package apptentive.com.android.feedback;

import android.app.Application;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Apptentive {

    private static Application application;
    private static ApptentiveConfiguration configuration;
    private static ApptentiveActivityInfo activityInfoCallback;
    private static final List<String> engagedEvents = new ArrayList<>();
    private static final Map<String, String> customPersonData = new LinkedHashMap<>();

    private Apptentive() {
    }

    public static synchronized void register(Application application, ApptentiveConfiguration configuration) {
        Apptentive.application = application;
        Apptentive.configuration = configuration;
        apptentive.com.android.feedback.platform.ApptentiveKitSDKState.setApplication(application);
    }

    public static synchronized void registerApptentiveActivityInfoCallback(ApptentiveActivityInfo callback) {
        activityInfoCallback = callback;
    }

    public static synchronized void unregisterApptentiveActivityInfoCallback() {
        activityInfoCallback = null;
    }

    public static synchronized void engage(String event) {
        engagedEvents.add(event);
    }

    public static synchronized void addCustomPersonData(String key, String value) {
        customPersonData.put(key, value);
    }
}
