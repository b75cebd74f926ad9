package app.messaging;

/**
 * Flags of the tag batch that EventUpdateTask kind 2 sends to /push/api/tagsHit. inProgress is
 * cleared when the send fails (EventUpdateTask.onError/onFailure); pending is cleared when the
 * batch is handed on to ConnectionManager.primaryListener 30 s after the send (ActionRunnable
 * kind 11). ActionDispatcher holds one as its batch dispatcher (addItem, sendNow, scheduleSend,
 * handleItems); those instance members are not written yet.
 */
public final class ImageWrapper {

    public static volatile boolean inProgress;

    public static volatile boolean pending;
}
