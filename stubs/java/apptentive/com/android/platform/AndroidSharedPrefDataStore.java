// Stand-in for Apptentive's apptentive.com.android.platform.AndroidSharedPrefDataStore (the Alchemer /
// Apptentive feedback SDK, not served by any registry): the SDK's key-value store over the app's
// SharedPreferences, one preferences file per name. Only what the app calls: getBoolean.
package apptentive.com.android.platform;

import android.content.Context;

public final class AndroidSharedPrefDataStore {

    private final Context context;

    public AndroidSharedPrefDataStore(Context context) {
        this.context = context;
    }

    public boolean getBoolean(String file, String key, boolean defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
