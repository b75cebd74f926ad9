package app.work.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.y_2;

/**
 * Starts a service in the foreground and logs a warning instead of failing when the system does
 * not allow it.
 */
public abstract class ForegroundCompat {
    /**
     * Needs Android 12 (S) or later, where the caught exception type exists. Any other exception
     * from startForeground still propagates.
     */
    public static void startForegroundCompat(
            Service service,
            int notificationId,
            Notification notification,
            int foregroundServiceType) {
        try {
            service.startForeground(notificationId, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            y_2 logger = y_2.c();
            String tag = SystemForegroundService.f;
            // 5 is the warning log level.
            if (logger.a <= 5) {
                // The refusal is only logged, so the caller gets no signal that the start failed.
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }
}
