package app.listeners;

/**
 * The image loader's connectivity listener as the shared receiver (push.MultiReceiver kind 1)
 * reads it: the request manager whose lock guards a restart, and its request tracker.
 */
public final class ConnectivityListener {
    public Object lock;
    public Object tracker;
}
