package app.messaging;

import java.util.List;

/**
 * ActionDispatcher treats the onError arguments as event data.
 */
public interface ResultListener {
    void onItems(List items);

    void onError(String description, String data);

    /**
     * Items whose send failed (EventUpdateTask's tags, InboxRequestTask's impressions): they go
     * back into the batch for the next send.
     */
    void addPending(List items);
}
