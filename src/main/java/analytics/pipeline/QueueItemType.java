/*
 * Tells whether a queued pipeline item is an event or a flush.
 */
package analytics.pipeline;

public enum QueueItemType {
    EVENT,
    FLUSH;
}
