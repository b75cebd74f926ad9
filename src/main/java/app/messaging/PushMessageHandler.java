/*
 * Turns a push server response into actions, one message at a time. onResponse parses the body
 * into a ResponseMessage using the weakly held context, then walks each Message. Native in-app
 * messages are skipped. In-app messages with no text or title are broadcast to the app's own
 * package and queued in PushInboxHandler.pendingInboxQueue. The rest are marked as push messages
 * and are either broadcast for immediate processing or shown through PushNotifier, depending on
 * stored settings.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.ResponseMessage;

import java.lang.ref.WeakReference;

import app.utils.ContextUtils;
import app.di10.SdkHelper;
import app.push.Logger2;
import app.push.PushNotifier;
import push.PushInboxHandler;
import app.url.FactoryExtensions;

public final class PushMessageHandler extends SdkHelper {
    /**
     * Held weakly so a pending response does not keep the Context alive; onResponse returns early
     * once it has been cleared.
     */
    public final WeakReference contextRef;

    public PushMessageHandler(Context context) {
        super();
        this.contextRef = new WeakReference(context);
    }

    @Override
    public final void onResponse(int i1, String response) {
        FactoryExtensions.logWithValue("Received message:", response, "x");
        ResponseMessage rm = ContextUtils.parseResponseMessage(response, this.contextRef);
        if (rm == null) return;
        Context context = (Context) this.contextRef.get();
        if (context == null) return;

        for (Message message : rm.getMessages()) {

            // A message whose data has inapp_native equal to "1" gets no broadcast or notification
            // here.
            if (message.data.containsKey("inapp_native") && message.data.get("inapp_native").equals("1")) {
                PushInboxHandler.instance.getClass();
                continue;
            }

            if (message.inapp != null
                    && TextUtils.isEmpty(message.text)
                    && TextUtils.isEmpty(message.title)) {
                // setPackage limits delivery to this app's own receivers, and the same Intent
                // object is both queued and sent.
                Intent inboxBroadcast = new Intent("ie.imobile.extremepush.action_message")
                        .putExtra(
                                "ie.imobile.extremepush.GCMIntenService.extras_push_message",
                                message
                        )
                        .putExtra("inapp_message_broadcast", true)
                        .setPackage(context.getPackageName());
                PushInboxHandler.pendingInboxQueue.add(inboxBroadcast);
                context.sendBroadcast(inboxBroadcast);
                Logger2.d("x", "Local broadcast sent: in-app intent with action_message");
                continue;
            }

            PushInboxHandler.instance.getClass();
            message.type = "push";
            // The route depends on a_2.z and on the SHARED_SHOW_FOREGROUND_NOTIFICATIONS key, read
            // with default true. When z passes and that setting reads false, the message is
            // broadcast only if SHARED_IMMEDIATE_PUSH_PROCESSING (default false) is set; otherwise
            // it gets neither a broadcast nor a notification. In every other case a notification
            // is displayed.
            if (io.sentry.config.a_2.z(context)
                    && !io.sentry.config.a_2.U(context, "SHARED_SHOW_FOREGROUND_NOTIFICATIONS", true)) {

                if (io.sentry.config.a_2.z(context)
                        && io.sentry.config.a_2.U(context, "SHARED_IMMEDIATE_PUSH_PROCESSING", false)) {
                    context.sendBroadcast(new Intent("ie.imobile.extremepush.action_message")
                            .putExtra(
                                    "ie.imobile.extremepush.GCMIntenService.extras_push_message",
                                    message
                            )
                            .putExtra("ie.imobile.extremepush.extras_immediate_processing", true)
                            .setPackage(context.getPackageName()));
                    Logger2.d("x", "Local broadcast sent: notification intent with action_message");
                }
            } else {
                PushNotifier.display(message, ((Context) this.contextRef.get()).getApplicationContext());
                Logger2.d("x", "Local broadcast not sent. Notification generated");
            }
        }
    }
}
