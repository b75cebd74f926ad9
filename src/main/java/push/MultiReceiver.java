package push;

import app.connectivity.ConnectivityMonitor;
import app.listeners.ConnectivityListener;
import app.push.Logger2;
import app.monitors.BroadcastHandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestTracker;

/**
 * One receiver for three uses, picked by kind. 0 is a push handler, 1 a ConnectivityMonitor,
 * anything else a BroadcastHandler. target must match that type.
 */
public final class MultiReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public MultiReceiver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                PushInboxHandler pushInboxHandler = (PushInboxHandler) obj;
                PushInboxHandler handler = PushInboxHandler.instance;
                Logger2.d("e", "receiver registered and broadcast received");
                // Queued intents are processed first, so earlier messages are handled before the
                // incoming one.
                while (PushInboxHandler.pendingInboxQueue.size() > 0) {
                    Logger2.d("e", "Processing message queue");
                    pushInboxHandler.processIntent("ie.imobile.extremepush.action_message", (Intent) PushInboxHandler.pendingInboxQueue.poll());
                }
                // Broadcasts flagged as in-app messages only drain the queue and are not processed
                // themselves.
                if (!intent.hasExtra("inapp_message_broadcast")) {
                    pushInboxHandler.processIntent("ie.imobile.extremepush.action_message", intent);
                    return;
                }
                return;
            case 1:
                ConnectivityMonitor monitor = (ConnectivityMonitor) obj;
                boolean wasConnected = monitor.isConnected;
                // Only a change in connectivity acts; repeated broadcasts with the same state are
                // ignored.
                monitor.isConnected = ConnectivityMonitor.checkConnected(context);
                if (wasConnected != ((ConnectivityMonitor) obj).isConnected) {
                    Log.isLoggable("ConnectivityMonitor", 3);
                    ConnectivityMonitor changedMonitor = (ConnectivityMonitor) obj;
                    ConnectivityListener listener = changedMonitor.listener;
                    if (changedMonitor.isConnected) {
                        // Requests restart under the listener's lock. Losing connectivity does
                        // nothing beyond the getClass null check on listener.
                        synchronized ((RequestManager) listener.lock) {
                            ((RequestTracker) listener.tracker).restartRequests();
                        }
                        return;
                    }
                    listener.getClass();
                    return;
                }
                return;
            default:
                ((BroadcastHandler) obj).onBroadcast();
                return;
        }
    }
}
