/*
 * Exposes the main-thread HandlerScheduler through a static getter, copying it from MainScheduler
 * during class initialization and failing that initialization if the value is null.
 */
package app.scheduler;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public abstract class Schedulers {

    /**
     * Returns the main thread scheduler.
     */
    public static HandlerScheduler getMainThread() {
        if (mainThread == null) throw new NullPointerException("scheduler == null");
        return mainThread;
    }

    public static final HandlerScheduler mainThread;
    static {
        HandlerScheduler scheduler;
        try {
            scheduler = MainScheduler.mainScheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            // wrapOrThrow rethrows Errors and wraps checked exceptions, so a failure here breaks
            // class initialization.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        mainThread = scheduler;
    }
}
