package app.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.listeners.ConnectivityListener;

/**
 * The image loader's connectivity watch as the shared receiver (push.MultiReceiver kind 1) reads
 * it: whether the device was connected at the last broadcast, and the listener whose requests
 * restart when the connection comes back.
 */
public final class ConnectivityMonitor {
    public boolean isConnected;
    public ConnectivityListener listener;

    /** Whether the active network is connected now; without a connectivity service, false. */
    public static boolean checkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
