/*
 * RxJava Scheduler that runs work through an Android Handler: workers are HandlerWorker instances
 * sharing the handler, while direct tasks are wrapped in a disposable ScheduledRunnable and
 * posted.
 */
package app.scheduler;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {

        if (unit == null) throw new NullPointerException("unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        // The delay is converted to milliseconds, so 500 microseconds truncates to 0 and posts
        // immediately.
        handler.postDelayed(scheduled, unit.toMillis(delay));

        return scheduled;
    }
}
