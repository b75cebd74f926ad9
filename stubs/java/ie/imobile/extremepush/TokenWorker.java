// Stand-in for XtremePush's daily token worker (the vendor's push SDK, not served by any registry):
// the periodic work that ConnectionManager.init enqueues as "XP_TOKEN_WORKER". It asks Firebase for
// the current messaging token and keeps it under "registration_iid", where the push code reads it
// (ConnectionManager.getRegistrationId) and from where the next device update sends it.
package ie.imobile.extremepush;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import io.sentry.config.a_2;

public class TokenWorker extends Worker {

    public TokenWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // The token is asked for only while push messages are on, as in ConnectionManager.init.
        if (!a_2.G(context)) {
            return Result.success();
        }
        try {
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            if (token != null && !token.equals(a_2.Y(context, "registration_iid", ""))) {
                a_2.S(context).edit().putString("registration_iid", token).apply();
            }
            return Result.success();
        } catch (Exception e) {
            return Result.retry();
        }
    }
}
