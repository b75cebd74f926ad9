/*
 * Runs one of three jobs chosen by kind, fixed at construction. Kind 0, built by
 * DefaultThreadFactory around a Runnable, is a pool worker; the other kinds run no Runnable and
 * only call complete(null) on objects reached through target.
 */
package glide.executor;

import android.os.StrictMode;
import android.util.Log;

import analytics.AnalyticsUseCase;

import state.ResettableState;

public final class PriorityThread extends Thread {
    public final int kind;
    public final Object target;

    public PriorityThread(DefaultThreadFactory defaultThreadFactory, Runnable runnable, String threadName) {
        super(runnable, threadName);
        this.kind = 0;
        this.target = defaultThreadFactory;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Priority 9 is set on this thread before the task runs; when the factory enables
                // strict mode, any network access kills the thread.
                android.os.Process.setThreadPriority(9);
                if (((DefaultThreadFactory) this.target).strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    super.run();
                    return;
                } catch (Throwable throwable) {
                    // A throwable from the task is caught so the thread ends quietly; it is logged
                    // at level 6, Log.ERROR, only when that tag allows it.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
                        return;
                    }
                    return;
                }
            case 1:
                ((AnalyticsUseCase) this.target).tracker.signal.complete(null);
                return;
            default:
                // Both primary and secondary are completed before active is cleared.
                ResettableState resettableState = (ResettableState) this.target;
                resettableState.primary.complete(null);
                resettableState.secondary.complete(null);
                resettableState.active = false;
                return;
        }
    }

    public PriorityThread(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
