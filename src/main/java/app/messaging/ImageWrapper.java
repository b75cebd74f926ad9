package app.messaging;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.batch.ProductSessionClearer;

/**
 * Flags of the tag batch that EventUpdateTask kind 2 sends to /push/api/tagsHit. inProgress is
 * cleared when the send fails (EventUpdateTask.onError/onFailure); pending is cleared when the
 * batch is handed on to ConnectionManager.primaryListener 30 s after the send (ActionRunnable
 * kind 11).
 * An instance is the batch of one ActionDispatcher (app.results.ResultsKt makes one for tags and
 * one for impressions): it keeps at most storeLimit items, the oldest dropped first; a send hands
 * the queued items to the item factory and keeps them as sent until the server's answer either
 * confirms them (handleItems) or hands them back (addPending).
 */
public final class ImageWrapper {

    public static volatile boolean inProgress;

    public static volatile boolean pending;

    /** How long a scheduled send waits for more items: one minute. */
    public static final long SEND_DELAY_MS = 60 * 1000L;

    public final int storeLimit;
    public final List<Object> items = new ArrayList<>();
    public final List<Object> sent = new ArrayList<>();
    public boolean sendScheduled;

    public ImageWrapper(int storeLimit) {
        this.storeLimit = storeLimit;
    }

    public synchronized void addItem(Object item) {
        items.add(item);
        trim();
    }

    /** Hands every queued item to the factory at once; nothing is sent when none is queued. */
    public void sendNow(ProductSessionClearer itemFactory) {
        List<Object> batch;
        synchronized (this) {
            sendScheduled = false;
            if (items.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(items);
            items.clear();
            sent.addAll(batch);
        }
        itemFactory.sendItems(batch);
    }

    /** Sends the queued items after SEND_DELAY_MS, once for all the items queued meanwhile. */
    public void scheduleSend(final ProductSessionClearer itemFactory) {
        synchronized (this) {
            if (sendScheduled) {
                return;
            }
            sendScheduled = true;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> sendNow(itemFactory), SEND_DELAY_MS);
    }

    /** The server took these items: they are no longer kept as sent. */
    public synchronized void handleItems(List items) {
        if (items != null) {
            sent.removeAll(items);
        }
    }

    /** These items' send failed: they go back before the queued ones, for the next send. */
    public synchronized void addPending(List items) {
        if (items == null) {
            return;
        }
        sent.removeAll(items);
        this.items.addAll(0, items);
        trim();
    }

    private void trim() {
        while (storeLimit > 0 && items.size() > storeLimit) {
            items.remove(0);
        }
    }
}
