/*
 * Implements ScheduledExecutorService without ever running a task. Every method gives a fixed
 * answer chosen by the mode passed to the constructor. Mode 0 returns null from each method that
 * returns an object and false from each state query. Any other mode reports itself shut down and
 * terminated, returns empty lists, and gives a new l_2 from each schedule method. Submit and
 * invokeAny still return null in every mode.
 */
package executors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import r6.l_2;

public final class StubScheduledExecutor implements ScheduledExecutorService, AutoCloseable {
    /**
     * Every switch below tests only 0, so any other value, such as 1 or -5, behaves the same.
     */
    public final int mode;

    @Override
    public final List invokeAll(Collection collection) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return new ArrayList();
        }
    }

    @Override
    public final Object invokeAny(Collection collection) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return new l_2();
        }
    }

    @Override
    public final Future submit(Runnable runnable) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return new ArrayList();
        }
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return new l_2();
        }
    }

    @Override
    public final Future submit(Callable callable) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    public StubScheduledExecutor(int i) {
        this.mode = i;
    }

    private final void ignoreTask(Runnable runnable) {
    }

    private final void ignoreDelayedTask(Runnable runnable) {
    }

    private final void doNothing() {
    }

    private final void stayIdle() {
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) {
        switch (this.mode) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final void close() {
        switch (this.mode) {
            case 0:
                // No instance of this class is the common pool, so mode 0 always reaches the return
                // below.
                if ((ScheduledExecutorService) this == ForkJoinPool.commonPool()) {
                    return;
                }
                // This executor never reports termination, so close returns without waiting.
                return;
            // Other modes fetch the common pool and return without shutting anything down.
            default:
                ForkJoinPool.commonPool();
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        int currentMode = this.mode;
    }

    @Override
    public final boolean isShutdown() {
        switch (this.mode) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final boolean isTerminated() {
        switch (this.mode) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return new l_2();
        }
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return new l_2();
        }
    }

    @Override
    public final void shutdown() {
        int currentMode = this.mode;
    }

    @Override
    public final List shutdownNow() {
        // No task is ever queued, so there is nothing to return: null in mode 0, an empty list
        // otherwise.
        switch (this.mode) {
            case 0:
                return null;
            default:
                return new ArrayList();
        }
    }
}
