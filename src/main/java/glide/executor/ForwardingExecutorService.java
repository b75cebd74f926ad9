/*
 * Wraps a ThreadPoolExecutor as an ExecutorService that can be used in try-with-resources. Every
 * executor method hands the call straight to the delegate, so task queueing, results and shutdown
 * state all live in that pool, and the wrapper keeps no per-instance state besides the delegate.
 * Only close adds behaviour: it shuts the pool down and blocks until it has terminated, escalating
 * to shutdownNow if the waiting thread is interrupted.
 */
package glide.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingExecutorService implements ExecutorService, AutoCloseable {
    public final ThreadPoolExecutor delegate;
    /**
     * Ten seconds converted to milliseconds, which is 10,000.
     */
    public static final long shutdownTimeoutMillis = TimeUnit.SECONDS.toMillis(10);
    public static volatile int instanceCount = 0;

    public ForwardingExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        if ((Object) this == ForkJoinPool.commonPool()) {
            return;
        }
        ThreadPoolExecutor threadPoolExecutor = this.delegate;
        // An already terminated pool returns at once, with no shutdown call and no wait.
        boolean terminated = threadPoolExecutor.isTerminated();
        if (terminated) {
            return;
        }
        // shutdown rejects new tasks but lets queued and running ones finish.
        shutdown();
        boolean interrupted = false;
        // Waits until terminated; the first interrupt forces shutdownNow, the interrupt is restored afterwards.
        while (!terminated) {
            try {
                // Each wait lasts up to one day and the loop repeats until the pool reports
                // termination, so close can block indefinitely on a task that never ends.
                terminated = threadPoolExecutor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Only the first interrupt escalates to shutdownNow, which interrupts running
                // workers and drops queued tasks; later interrupts are swallowed and waiting
                // continues.
                if (!interrupted) {
                    shutdownNow();
                    interrupted = true;
                }
            }
        }
        // The interrupt is restored only after termination, so the caller still sees it without
        // the wait being cut short.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List shutdownNow() {
        // Returns the tasks that were still queued and never started.
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    /**
     * Shows the delegate pool's state rather than the wrapper's identity.
     */
    public final String toString() {
        return this.delegate.toString();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable, Object result) {
        return this.delegate.submit(runnable, result);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }
}
