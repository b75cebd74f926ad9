/*
 * Turns a push Message into a posted Android notification. display sends carousel messages through
 * a chain of background downloads (the icon, then each carousel image through loadCarouselImage
 * and CarouselImageTask) that ends in buildNotification, and sends other messages straight to
 * buildNotification. buildNotification fills a NotificationCompat builder with icon, colour,
 * title, tap and action intents and priority. For messages with images it also schedules an
 * ImageHandlerJobService job; for the rest it adds big-text and wearable styling. Both paths end
 * in postNotification, which picks a channel, attaches the carousel layout and sound, and posts
 * under an id derived from the message id; static maps shared with the tasks hold carousel
 * positions, downloaded icons and job data.
 */
package app.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.MessageAction;
import ie.imobile.extremepush.receivers.CoreBroadcastReceiver;
import ie.imobile.extremepush.ui.OnclickPushActivity;
import ie.imobile.extremepush.util.ImageHandlerJobService;

import io.sentry.config.a_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.utils.ContextUtils;

public abstract class PushNotifier {

    /**
     * Message id to the carousel slot shown. Out-of-range values are wrapped where they are read:
     * below 0 becomes the last index, and at or past the count becomes 0.
     */
    public static final HashMap carouselIndexes = new HashMap();

    /**
     * Message id to the Base64 PNG icon, filled by CarouselIconTask and read by the carousel
     * layout in postNotification.
     */
    public static final HashMap downloadedImages = new HashMap();

    /**
     * Added to the tap intent's request code and incremented after every build, so repeated
     * notifications for the same message id get distinct PendingIntents.
     */
    public static int requestCode = 0;

    /**
     * Next JobScheduler id, starting at 1 and incremented for each scheduled image job; the same
     * id keys the jobs map.
     */
    public static int jobId = 1;

    /**
     * Created on first use; holds the builder, message and sound flag under the id given to each
     * JobInfo.
     */
    public static HashMap jobs;

    public static void display(final Message message, final Context context) {
        // Carousel messages need their images downloaded before any notification is built; the
        // build happens at the end of the download chain.
        if (message.data.containsKey("carouselImages")) {
            if (!message.data.containsKey("carouselIndex")) {
                // Defaults the carousel position to the first image when the payload gives none.
                message.data.put("carouselIndex", "0");
            }
            // With an icon URL, the icon is fetched first and its task then starts the image chain
            // at index 0. Without one, the chain starts directly and reads earlier images from the
            // JSON file.
            if (message.icon != null) {
                (new CarouselIconTask(message.icon, message, context)).execute();
            } else {
                PushNotifier.loadCarouselImage(message, context, 0, null);
            }
        } else {
            PushNotifier.buildNotification(context, message, false);
        }
    }

    public static void buildNotification(final Context context, final Message message, final boolean playSound) {
        // Messages with neither text nor title produce no notification at all.
        if (!TextUtils.isEmpty(message.text) || !TextUtils.isEmpty(message.title)) {
            NotificationCompat.Builder builder;
            // Defaults to the app's icon and to no colour, with -1 marking it unset, unless the
            // name from a_2.J resolves to a resource.
            int icon = context.getApplicationContext().getApplicationInfo().icon;
            Resources resources = context.getResources();
            int color = -1;
            if (a_2.J(context) != null) {
                // The same name is looked up as a drawable, then as a mipmap for the icon, and
                // separately as a color; an identifier of 0 means not found and keeps the default.
                int iconId = resources.getIdentifier(a_2.J(context), "drawable", context.getPackageName());
                if (iconId == 0) {
                    iconId = resources.getIdentifier(a_2.J(context), "mipmap", context.getPackageName());
                }
                if (iconId != 0) {
                    icon = iconId;
                }
                int colorId = resources.getIdentifier(a_2.J(context), "color", context.getPackageName());
                if (colorId != 0) {
                    color = resources.getColor(colorId);
                }
            }
            CharSequence appName = "";
            // The message title is used when present; otherwise app_name, and if that lookup
            // throws the title stays empty.
            if (!TextUtils.isEmpty(message.title)) {
                appName = message.title;
            } else {
                try {
                    appName = resources.getText(resources.getIdentifier("app_name", "string", context.getPackageName()));
                } catch (RuntimeException e) {
                    Logger2.logException(e, "p");
                }
            }
            // No channel is set here; postNotification sets it before building.
            builder = new NotificationCompat.Builder(context, (String) null);
            builder.setSmallIcon(icon);
            builder.setContentTitle(appName);
            builder.setContentText(message.text);
            builder.setAutoCancel(true);
            if (color != -1) {
                builder.setColor(color);
            }
            Intent intent = new Intent(context, OnclickPushActivity.class);
            intent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message);
            // Request codes and notification ids use at most the last nine digits of the message id
            PendingIntent contentIntent;
            // Example: id "12345678901" gives 345678901 plus requestCode. Ids must be decimal
            // digits, or parseInt throws an uncaught NumberFormatException.
            if (message.id.length() >= 9) {
                contentIntent = PendingIntent.getActivity(context, Integer.parseInt(message.id.substring(message.id.length() - 9)) + requestCode, intent, 67108864);
            } else {
                contentIntent = PendingIntent.getActivity(context, Integer.parseInt(message.id) + requestCode, intent, 67108864);
            }
            ++PushNotifier.requestCode;
            builder.setContentIntent(contentIntent);
            if (message.actions != null && !message.actions.isEmpty()) {
                for (final MessageAction action : message.actions) {
                    Intent actionIntent = new Intent(context, OnclickPushActivity.class);
                    // A distinct action string per button keeps the intents distinct, since they
                    // share a request code and Intent equality ignores extras.
                    actionIntent.setAction(message.id + action.id);
                    actionIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message);
                    actionIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked", action.id);
                    PendingIntent actionPendingIntent;
                    if (message.id.length() >= 9) {
                        // Unlike the tap intent, action request codes do not add requestCode.
                        actionPendingIntent = PendingIntent.getActivity(context, Integer.parseInt(message.id.substring(message.id.length() - 9)), actionIntent, 335544320);
                    } else {
                        actionPendingIntent = PendingIntent.getActivity(context, Integer.parseInt(message.id), actionIntent, 335544320);
                    }
                    builder.addAction(2131231983, action.title, actionPendingIntent);
                }
            }
            builder.setAutoCancel(true);
            // A non-numeric priority is logged and the builder keeps its default priority.
            if (message.data.containsKey("priority")) {
                try {
                    builder.setPriority(Integer.parseInt(message.data.get("priority")));
                } catch (NumberFormatException e) {
                    Logger2.logWarning("p", "Error parsing notification priority level");
                }
            }
            // An icon, picture or wearBackground key schedules a job that needs any network. The
            // notification is still posted right away, without the big-text style.
            if (message.icon != null || message.picture != null || message.data.containsKey("wearBackground")) {
                int id = jobId;
                jobId = id + 1;
                if (jobs == null) {
                    jobs = new HashMap();
                }
                NotificationJobData jobData = new NotificationJobData();
                jobData.builder = builder;
                jobData.message = message;
                jobData.playSound = playSound;
                // Stored before schedule is called, under the same id passed to JobInfo.Builder.
                PushNotifier.jobs.put(id, jobData);
                ((JobScheduler) context.getSystemService("jobscheduler")).schedule((new JobInfo.Builder(id, new ComponentName(context, ImageHandlerJobService.class))).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
                PushNotifier.postNotification(builder, message, context, playSound);
                return;
            }
            // Text-only path: the big-text style lets long text expand.
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(message.text);
            builder.setStyle(style);
            // A configured wear background name is resolved as a drawable, then as a mipmap, and
            // applied only if it decodes to a bitmap.
            if (a_2.Y(context, "SHARED_WEAR_NOTIFICATION_BACKGROUND", null) != null) {
                int backgroundId = resources.getIdentifier(a_2.Y(context, "SHARED_WEAR_NOTIFICATION_BACKGROUND", null), "drawable", context.getPackageName());
                if (backgroundId == 0) {
                    backgroundId = resources.getIdentifier(a_2.Y(context, "SHARED_WEAR_NOTIFICATION_BACKGROUND", null), "mipmap", context.getPackageName());
                }
                if (backgroundId != 0) {
                    Bitmap background = BitmapFactory.decodeResource(resources, backgroundId);
                    if (background != null) {
                        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender();
                        extender.setBackground(background);
                        builder.extend(extender);
                    }
                }
            }
            PushNotifier.postNotification(builder, message, context, playSound);
        }

    }

    public static void postNotification(final NotificationCompat.Builder builder, final Message message, final Context context, final boolean playSound) {
        // Priority defaults to 0; below, only whether it is non-zero, or 1 or more, affects the
        // channel.
        int priority = 0;
        if (message.data.containsKey("priority")) {
            try {
                priority = Integer.parseInt(message.data.get("priority"));
            } catch (NumberFormatException e) {
                Logger2.logWarning("p", "Error parsing notification priority level");
            }
        }
        if (!a_2.N(context)) {
            builder.setNumber(0);
        }

        String channelToSend = new String("");

        // When the app uses its own channels, one of the two stored names is picked by priority.
        // Otherwise a custom sound names the channel after its file without the extension, adding
        // "priority" when priority is non-zero, but only if that base name is a key in the stored
        // sounds JSON. Example: "chime.mp3" at priority 1 gives "chimepriority".
        if (a_2.U(context, "SHARED_USING_OWN_NOTIFICATION_CHANNEL", false)) {
            if (priority != 0) {
                channelToSend = a_2.Y(context, "SHARED_OWN_PRIORITY_CHANNEL", "");
            } else {
                channelToSend = a_2.Y(context, "SHARED_OWN_DEFAULT_CHANNEL", "");
            }
        } else if (message.sound != null && !message.sound.equals("")) {
            try {
                if (a_2.Y(context, "SHARED_NOTIFICATION_SOUNDS", null) != null) {
                    JSONObject sounds = new JSONObject(a_2.Y(context, "SHARED_NOTIFICATION_SOUNDS", null));
                    // A sound without a dot makes substring(0, -1) throw
                    // StringIndexOutOfBoundsException, which is swallowed with the channel still
                    // empty.
                    channelToSend = message.sound.substring(0, message.sound.lastIndexOf('.'));
                    if (sounds.has(channelToSend)) {
                        if (priority != 0) {
                            channelToSend += "priority";
                        }
                    } else {
                        channelToSend = "";
                    }
                }
            } catch (JSONException | StringIndexOutOfBoundsException ignored) {}
        }

        // An empty or unmatched name falls through to the built-in channels, split by
        // a_2.N(context) and by priority of 1 or more.
        if (ContextUtils.channelExists(context, channelToSend)) {
            builder.setChannelId(channelToSend);
        } else if (a_2.N(context) && priority >= 1) {
            builder.setChannelId("xp_priority_channel");
        } else if (a_2.N(context)) {
            builder.setChannelId("xp_default_channel");
        } else if (priority >= 1) {
            builder.setChannelId("xp_nd_priority_channel");
        } else {
            builder.setChannelId("xp_nd_channel");
        }

        // Rebuilds posted under the same id do not sound or vibrate again while the notification
        // is shown.
        builder.setOnlyAlertOnce(true);
        Notification notification = builder.build();

        // Carousel messages get a custom expanded layout. The image for the current index comes
        // from the JSON file written by CarouselImageTask, keyed first by message id and then by
        // the index as a string.
        if (message.data.containsKey("carouselImages")) {
            try {
                JSONObject images = PushNotifier.readJsonFile(context.getFilesDir().getPath().toString() + "ie.imobile.extremepush.CAROUSEL_IMAGES.json");
                // Example: with 3 images, an index of 3 wraps to 0 and -1 wraps to 2; the wrapped
                // value is stored back.
                int carouselIndex = (Integer) PushNotifier.carouselIndexes.get(message.id);
                JSONObject messageImages = images.getJSONObject(message.id);
                if (carouselIndex < 0) {
                    carouselIndex = messageImages.names().length() - 1;
                }
                if (carouselIndex >= messageImages.names().length()) {
                    carouselIndex = 0;
                }
                PushNotifier.carouselIndexes.put(message.id, carouselIndex);

                RemoteViews views = new RemoteViews(context.getApplicationContext().getPackageName(), 2131558875);
                byte imageByteArray[] = Base64.decode(messageImages.getString(carouselIndex + "").getBytes(), Base64.DEFAULT);
                new BitmapFactory.Options().inPreferredConfig = Bitmap.Config.ALPHA_8;
                views.setImageViewBitmap(2131362073, BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length));
                views.setTextViewText(2131362934, message.title);
                views.setTextViewText(2131362933, message.text);
                if (downloadedImages.containsKey(message.id)) {
                    byte iconByteArray[] = Base64.decode((String) downloadedImages.get(message.id), Base64.NO_WRAP);
                    Bitmap iconBitmap = BitmapFactory.decodeByteArray(iconByteArray, 0, iconByteArray.length);
                    views.setImageViewBitmap(2131362666, iconBitmap);
                } else {
                    views.setImageViewResource(2131362666, context.getApplicationContext().getApplicationInfo().icon);
                }
                // Set on the built Notification itself. If anything in this block throws, such as
                // a missing file entry, a missing index or a decode error, the exception is
                // swallowed and the notification is posted without the layout.
                notification.bigContentView = views;
            } catch (Exception ignored) {
            }
        }

        if (!playSound) {
            if (message.sound != null && !message.sound.equals("") && !message.sound.equals("default")) {
                if (!message.sound.equals("silent")) {
                    int dot = message.sound.lastIndexOf('.');
                    String soundFile = dot >= 0 ? message.sound.substring(0, dot) : message.sound;
                    notification.sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/" + soundFile);
                }
            } else {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
        }

        // Clearing the notification broadcasts NOTIFICATION_CLEARED with the message to
        // CoreBroadcastReceiver.
        Intent deleteIntent = new Intent(context, CoreBroadcastReceiver.class);
        deleteIntent.setAction("ie.imobile.extremepush.NOTIFICATION_CLEARED");
        deleteIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message);
        int notificationId;
        // Same last-nine-digit rule as the tap intent, without requestCode, so a later message
        // with the same id replaces the one shown.
        if (message.id.length() >= 9) {
            notificationId = Integer.parseInt(message.id.substring(message.id.length() - 9));
        } else {
            notificationId = Integer.parseInt(message.id);
        }

        notification.deleteIntent = PendingIntent.getBroadcast(context, notificationId, deleteIntent, 67108864);
        NotificationManagerCompat.from(context).notify(notificationId, notification);

    }

    /**
     * Starts or continues the carousel download chain at index; json carries the images gathered
     * so far, or null to start from the file's content.
     */
    public static void loadCarouselImage(final Message message, final Context context, final int index, JSONObject json) {
        JSONObject images;
        try {
            if (json == null) {
                images = PushNotifier.readJsonFile(context.getFilesDir().getPath().toString() + "ie.imobile.extremepush.CAROUSEL_IMAGES.json");
            } else {
                images = json;
            }

            // Makes sure the file exists. Opening it below for writing empties it, and the open
            // stream goes to the task that writes the final JSON.
            File file = new File(context.getFilesDir().getPath().toString() + "ie.imobile.extremepush.CAROUSEL_IMAGES.json");
            if (!file.exists()) {
                file.createNewFile();
            }

            JSONArray array = new JSONArray(message.data.get("carouselImages"));
            // Past the last index, including an empty carouselImages array, the notification is
            // built at once without downloading.
            if (index < array.length()) {
                JSONObject image = array.getJSONObject(index);
                String imageUrl = image.getString("image");
                FileOutputStream stream = new FileOutputStream(file);
                CarouselImageTask task = new CarouselImageTask(imageUrl, message, index, images, array, context, stream);
                task.execute();
            } else {
                PushNotifier.buildNotification(context, message, false);
            }
        } catch (JSONException e) {
            // A malformed carouselImages value or a missing image key ends the chain here, with no
            // notification for this message.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns an empty JSONObject when the file is missing, unreadable or not valid JSON, so
     * callers always get a non-null object.
     */
    public static JSONObject readJsonFile(String path) {
        JSONObject json = new JSONObject();
        File file = new File(path);
        if (file.exists()) {
            String content = "";
            FileInputStream stream = null;

            try {
                stream = new FileInputStream(file);
                InputStreamReader streamReader = new InputStreamReader(stream);
                BufferedReader reader = new BufferedReader(streamReader);

                String line;
                while ((line = reader.readLine()) != null) {
                    // Line breaks are dropped, which valid JSON tolerates because strings cannot
                    // hold raw newlines.
                    content = content + line;
                }
            } catch (Exception e) {
                Logger2.logError("p", "error reading json from file");
            } finally {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException ignored) {
                    ;
                }

            }
            try {
                json = new JSONObject(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return json;
    }

    public static void applyCarouselDeeplink(final Message message) {
        try {
            JSONArray array = new JSONArray(message.data.get("carouselImages"));
            // With no stored index the deeplink is left unchanged. Otherwise the index is wrapped
            // as in postNotification and that image's deeplink replaces message.deeplink; a
            // missing deeplink key throws and is only printed.
            if (PushNotifier.carouselIndexes.containsKey(message.id)) {
                int carouselIndex = (Integer) PushNotifier.carouselIndexes.get(message.id);
                if (carouselIndex < 0) {
                    carouselIndex = array.length() - 1;
                }
                if (carouselIndex >= array.length()) {
                    carouselIndex = 0;
                }
                message.deeplink = array.getJSONObject(carouselIndex).getString("deeplink");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
