// Stand-in for Apptentive's apptentive.com.android.feedback.platform.ApptentiveKitSDKState (the
// Alchemer / Apptentive feedback SDK, not served by any registry): the SDK's state holder. Only what
// the app calls: the shared-preferences data store, over the application that Apptentive.register
// was given (null before registration).
package apptentive.com.android.feedback.platform;

import android.app.Application;

import apptentive.com.android.platform.AndroidSharedPrefDataStore;

public final class ApptentiveKitSDKState {

    private static AndroidSharedPrefDataStore sharedPrefDataStore;

    private ApptentiveKitSDKState() {
    }

    public static synchronized void setApplication(Application application) {
        sharedPrefDataStore = new AndroidSharedPrefDataStore(application);
    }

    public static synchronized AndroidSharedPrefDataStore getSharedPrefDataStore() {
        return sharedPrefDataStore;
    }
}
