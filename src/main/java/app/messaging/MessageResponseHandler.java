/*
 * Routes the messages of a poll response. Success clears MessagePoller's fetching flag, parses the
 * body into a ResponseMessage and handles each message by kind. Native in-app messages get no
 * further handling here; in-app messages with no text and no title are queued and broadcast. All
 * others are treated as push messages and are either broadcast or shown as a notification. Failure
 * clears the flag and asks MessagePoller to schedule another fetch.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.ResponseMessage;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import app.net.ApiResponseHandler;
import app.push.Logger2;
import app.push.MessagePoller;
import app.push.PushNotifier;
import app.utils.ContextUtils;
import io.sentry.config.a_2;
import push.PushInboxHandler;

public final class MessageResponseHandler extends ApiResponseHandler {


    public static final String logTag = MessageResponseHandler.class.getSimpleName();

    public WeakReference contextRef;

    @Override
    public final void onRequestSucceeded(int statusCode, String response) {
        Logger2.d(logTag, "Received message:" + response);
        // Cleared before parsing, so a fetch can start again even when the body fails to parse.
        MessagePoller.getInstance().fetching = false;

        ResponseMessage responseMessage = ContextUtils.parseResponseMessage(response, contextRef);
        // A body that parses to null, or a collected context, leaves every message unhandled.
        if (responseMessage != null) {
            Context context = (Context) contextRef.get();

            if (context != null) {
                Iterator iterator = responseMessage.getMessages().iterator();
                while (iterator.hasNext()) {
                    Message message = (Message) iterator.next();


                    // containsKey guards the lookup, but the stored value must be non-null for
                    // equals to run; native messages get no further handling here.
                    if (message.data.containsKey("inapp_native") && message.data.get("inapp_native").equals("1")) {
                        // fails fast when the inbox handler is not set up
                        PushInboxHandler.instance.getClass();
                    } else if (message.inapp != null && TextUtils.isEmpty(message.text) && TextUtils.isEmpty(message.title)) {


                        Intent intent = new Intent("ie.imobile.extremepush.action_message")
                                .putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message)
                                .putExtra("inapp_message_broadcast", true)
                                .setPackage(context.getPackageName());
                        // The intent is both kept in pendingInboxQueue and broadcast at once.
                        PushInboxHandler.pendingInboxQueue.add(intent);

                        context.sendBroadcast(intent);
                        Logger2.d(logTag, "Local broadcast sent: in-app intent with action_message");

                    } else {
                        // fails fast when the inbox handler is not set up
                        PushInboxHandler.instance.getClass();
                        message.type = "push";

                        // When a_2.z(context) holds and the SHARED_SHOW_FOREGROUND_NOTIFICATIONS
                        // lookup gives false, no notification is shown. In that case a broadcast
                        // goes out only if the SHARED_IMMEDIATE_PUSH_PROCESSING lookup gives true.
                        // In every other case PushNotifier.display shows the message.
                        if (a_2.z(context)
                                && !a_2.U(context, "SHARED_SHOW_FOREGROUND_NOTIFICATIONS", true)) {

                            if (a_2.z(context)
                                    && a_2.U(context, "SHARED_IMMEDIATE_PUSH_PROCESSING", false)) {


                                Intent intent = new Intent("ie.imobile.extremepush.action_message")
                                        .putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message)
                                        .putExtra("ie.imobile.extremepush.extras_immediate_processing", true)
                                        .setPackage(context.getPackageName());


                                context.sendBroadcast(intent);
                                Logger2.d(logTag, "Local broadcast sent: notification intent with action_message");
                            }
                        } else {
                            PushNotifier.display(message, ((Context) contextRef.get()).getApplicationContext());
                            Logger2.d(logTag, "Local broadcast not sent. Notification generated");
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestFailed(int statusCode, String data, Throwable throwable) {
        MessagePoller.getInstance().fetching = false;
        // Each failure schedules another fetch, so polling continues after errors.
        MessagePoller.getInstance().scheduleFetch(5);
    }
}
