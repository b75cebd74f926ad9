package state;

import java.util.concurrent.CompletableFuture;

/**
 * Two signals and whether they are awaited: glide.executor.PriorityThread's last kind completes
 * both and marks the state inactive (nothing makes a thread of that kind).
 */
public final class ResettableState {

    public final CompletableFuture<Void> primary = new CompletableFuture<>();

    public final CompletableFuture<Void> secondary = new CompletableFuture<>();

    public boolean active;
}
