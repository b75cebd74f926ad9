/*
 * Captures the four arguments for starting a SystemForegroundService in the foreground and, when
 * run, passes them unchanged to one of two helpers chosen by API level.
 */
package app.work.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStartTask implements Runnable {
    public final SystemForegroundService service;

    public final int notificationId;

    public final Notification notification;

    public final int foregroundServiceType;

    public ForegroundStartTask(SystemForegroundService service, int notificationId, Notification notification, int foregroundServiceType) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        // ForegroundCompat catches ForegroundServiceStartNotAllowedException, a class added in API
        // 31 (S), so only devices at S or newer are routed to it; earlier ones use
        // LegacyForegroundCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ForegroundCompat.startForegroundCompat(
                    service,
                    notificationId,
                    notification,
                    foregroundServiceType);
        } else {
            LegacyForegroundCompat.startForegroundCompat(
                    service,
                    notificationId,
                    notification,
                    foregroundServiceType);
        }
    }
}
