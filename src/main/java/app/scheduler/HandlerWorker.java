package app.scheduler;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Scheduler.Worker {
    public final Handler handler;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (unit == null) throw new NullPointerException("unit == null");

        // Once disposed, nothing is posted and the shared EmptyDisposable.INSTANCE is returned.
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        message.obj = this; // Used as token for batch disposal of this worker's runnables.

        // toMillis truncates, so 500 microseconds becomes a 0 ms delay.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // Re-check disposed state for removing in case we were racing a call to dispose().
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
        }

        return scheduled;
    }

    @Override public void dispose() {
        // Set before removal so a concurrent schedule() either skips posting or removes its own
        // message in the re-check.
        disposed = true;
        handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override public boolean isDisposed() {
        return disposed;
    }
}
