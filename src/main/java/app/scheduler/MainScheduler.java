/*
 * Creates one HandlerScheduler bound to the main looper at class load.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

public abstract class MainScheduler {

    public static final HandlerScheduler mainScheduler =
            new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
