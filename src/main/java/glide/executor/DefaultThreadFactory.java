/*
 * Creates Glide worker threads named with a running counter, each a PriorityThread that reads
 * strictMode from this factory when it starts.
 */
package glide.executor;

import java.util.concurrent.ThreadFactory;

public final class DefaultThreadFactory implements ThreadFactory {
    public int threadCount;
    public final String name;
    public final boolean strictMode;

    public DefaultThreadFactory(String name, boolean strictMode) {
        this.name = name;
        this.strictMode = strictMode;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final synchronized Thread newThread(Runnable runnable) {
        PriorityThread priorityThread;
        // synchronized keeps names unique across callers: a factory named "source" yields
        // glide-source-thread-0, then glide-source-thread-1.
        priorityThread = new PriorityThread(this, runnable, "glide-" + this.name + "-thread-" + this.threadCount);
        this.threadCount = this.threadCount + 1;
        return priorityThread;
    }
}
