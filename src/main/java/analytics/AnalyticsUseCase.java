package analytics;

import java.util.concurrent.CompletableFuture;

/**
 * A use case whose tracker signals when its work is done: glide.executor.PriorityThread's kind 1
 * completes the signal (nothing makes a thread of that kind).
 */
public final class AnalyticsUseCase {

    public final Tracker tracker = new Tracker();

    public static final class Tracker {
        public final CompletableFuture<Void> signal = new CompletableFuture<>();
    }
}
