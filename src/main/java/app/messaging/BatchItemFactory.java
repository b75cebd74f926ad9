/*
 * Builds batch items and sends them as network tasks. Type 0 produces TagItem objects sent through
 * an EventUpdateTask; any other type produces ImpressionItem objects sent through an
 * InboxRequestTask. Sending offers the task to ConnectionManager.requestQueue and then calls
 * processPendingRequests, which posts queue processing to the manager's handler thread.
 */
package app.messaging;

import ie.imobile.extremepush.api.model.ImpressionItem;
import ie.imobile.extremepush.api.model.TagItem;

import java.util.List;

import app.batch.ProductSessionClearer;
import app.push.Logger2;

public final class BatchItemFactory extends ProductSessionClearer {
    public final int type;
    public final ConnectionManager manager;

    public BatchItemFactory(ConnectionManager conn, int type) {
        this.type = type;
        this.manager = conn;
    }

    @Override
    public final Object createItem(String eventName, String eventProperties) {
        switch (this.type) {
            case 0:
                // Timestamps are whole seconds, truncated: 12345678 ms gives 12345.
                return new TagItem(System.currentTimeMillis() / 1000, eventName, eventProperties);
            default:
                return new ImpressionItem(System.currentTimeMillis() / 1000, eventName, eventProperties);
        }
    }

    @Override
    public final void sendItems(final List items) {
        switch (type) {
            case 0: {
                try {
                    // A null or empty list queues no task and posts no processing.
                    if (items != null && !items.isEmpty()) {
                        EventUpdateTask task = new EventUpdateTask(
                                this.manager,
                                this.manager.appContext,
                                items);
                        manager.requestQueue.offer(task);
                        // The task is offered before processing is posted, so the posted run can
                        // already find it in the queue.
                        manager.processPendingRequests();
                    }
                } catch (Exception e) {
                    Logger2.d("e", "e" + "error sending elements");

                }
                break;
            }

            default: {
                try {
                    if (items != null && !items.isEmpty()) {
                        InboxRequestTask task = new InboxRequestTask(
                                this.manager,
                                this.manager.appContext,
                                items);
                        manager.requestQueue.offer(task);
                        manager.processPendingRequests();
                    }
                } catch (Exception e) {
                    Logger2.d("e", "e" + "error sending elements");

                }
                break;
            }

        }

    }
}
