/*
 * Immutable record of a closed analytics batch: the last time it was used in milliseconds, whether
 * forcedNew was set, and its event count. Two instances are equal only when all three fields
 * match, and hashCode and toString draw on those same three fields.
 */
package analytics.batch;

public final class BatchClosedMetadata {
    public final long eventsCount;
    public final boolean forcedNew;
    public final long lastTimeWasUsedInMs;

    public BatchClosedMetadata(boolean forcedNew, long lastTimeWasUsedInMs, long eventsCount) {
        this.lastTimeWasUsedInMs = lastTimeWasUsedInMs;
        this.forcedNew = forcedNew;
        this.eventsCount = eventsCount;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BatchClosedMetadata)) {
            return false;
        }
        BatchClosedMetadata batchClosedMetadata = (BatchClosedMetadata) o;
        return this.lastTimeWasUsedInMs == batchClosedMetadata.lastTimeWasUsedInMs && this.forcedNew == batchClosedMetadata.forcedNew && this.eventsCount == batchClosedMetadata.eventsCount;
    }

    public final int hashCode() {
        // Built from the same three fields that equals compares.
        return Long.hashCode(this.eventsCount) + android.support.v4.media.a_2.e(Long.hashCode(this.lastTimeWasUsedInMs) * 31, 31, this.forcedNew);
    }

    public final String toString() {
        return "BatchClosedMetadata(lastTimeWasUsedInMs=" + this.lastTimeWasUsedInMs + ", forcedNew=" + this.forcedNew + ", eventsCount=" + this.eventsCount + ")";
    }
}
