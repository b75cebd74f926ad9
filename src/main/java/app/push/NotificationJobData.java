package app.push;

import androidx.core.app.NotificationCompat;

import ie.imobile.extremepush.api.model.Message;

/**
 * A notification that waits for its images: PushNotifier keeps it under its job id until the
 * image job runs (the builder, the message, and whether it plays a sound).
 */
public final class NotificationJobData {
    public NotificationCompat.Builder builder;
    public Message message;
    public boolean playSound;
}
