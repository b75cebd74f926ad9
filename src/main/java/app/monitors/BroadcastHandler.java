package app.monitors;

/**
 * A broadcast's target for the shared receiver's other kinds (push.MultiReceiver): told that the
 * broadcast came.
 */
public interface BroadcastHandler {
    void onBroadcast();
}
