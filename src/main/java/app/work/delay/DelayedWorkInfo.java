/*
 * Pairs a work id with its deadline as an immutable value.
 */
package app.work.delay;

public final class DelayedWorkInfo {
    public final int workId;
    public final long deadline;

    public DelayedWorkInfo(int workId, long deadline) {
        this.workId = workId;
        this.deadline = deadline;
    }
}
