/*
 * Wraps a task so a Handler can run and cancel it: throwables from the task go to
 * RxJavaPlugins.onError instead of the handler's thread.
 */
package app.scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import android.os.Handler;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable task;

    public volatile boolean disposed;

    public ScheduledRunnable(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            RxJavaPlugins.onError(t);
        }
    }

    @Override public void dispose() {
        // Only pending posts are removed; a task already running is not interrupted, and the flag
        // merely records disposal.
        handler.removeCallbacks(this);
        disposed = true;
    }

    @Override public boolean isDisposed() {
        return disposed;
    }
}
