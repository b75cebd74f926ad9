package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.url.FactoryExtensions;
import io.sentry.config.a_2;

/**
 * The push SDK's device values as last sent to the server (the SHARED_SAVED_* keys of the push
 * preferences): the registration reply and each device update write them, and the next device
 * update sends only the values that differ from them.
 */
public class DevicePrefs {

    public static SharedPreferences getPreferences(Context context) {
        return a_2.S(context);
    }

    public static void saveCarrierName(Context context, String carrierName) {
        FactoryExtensions.putString(context, "SHARED_SAVED_CARRIER_NAME", carrierName);
    }
}
