package app.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.messaging.ConnectionManager;
import app.messaging.SyncTask;

/**
 * Polls the push API's in-app queue. fetching is true while a fetch (SyncTask mode 1) is out;
 * MessageResponseHandler clears it when the reply or the failure comes back, and after a failure
 * asks for another fetch some seconds later.
 */
public final class MessagePoller {

    private static MessagePoller instance;

    public volatile boolean fetching;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized MessagePoller getInstance() {
        if (instance == null) {
            instance = new MessagePoller();
        }
        return instance;
    }

    /**
     * Queues one in-app queue fetch after delaySeconds; skipped while another is out or before
     * ConnectionManager has its context.
     */
    public void scheduleFetch(int delaySeconds) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ConnectionManager connectionManager = ConnectionManager.getInstance();
                Context context = connectionManager.appContext;
                if (fetching || context == null) return;
                fetching = true;
                connectionManager.requestQueue.offer(new SyncTask(connectionManager, context, 1));
                connectionManager.processPendingRequests();
            }
        }, delaySeconds * 1000L);
    }
}
