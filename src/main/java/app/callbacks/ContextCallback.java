package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.messaging.ConnectionManager;
import app.push.Logger2;
import io.sentry.config.a_2;

/**
 * The push SDK's answer to a Firebase token request (ConnectionManager.init and the daily token
 * worker ask for one when no token is stored for this app version). The token is stored under the
 * keys that ConnectionManager.getRegistrationId reads, with the current versionCode, and a device
 * update is queued: its metadata carries the token whenever it differs from the one last sent.
 */
public final class ContextCallback implements OnCompleteListener<String> {
    public final Context context;
    public final int kind;

    public ContextCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            Logger2.d("ConnectionManager", "Fetching FCM registration token failed");
            return;
        }
        String token = task.getResult();
        if (a_2.l(context)) {
            int versionCode;
            try {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                versionCode = Integer.MIN_VALUE;
            }
            SharedPreferences.Editor editor = a_2.S(context).edit();
            editor.putString("registration_iid", token);
            editor.putInt("SHARED_PROPERTY_APP_VERSION", versionCode);
            editor.apply();
        }
        ConnectionManager.getInstance().queueDeviceUpdate(context);
    }
}
