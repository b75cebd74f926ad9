package app.timing;

import android.content.Context;

import java.util.HashMap;

import app.dispatch3.OkCallback;
import app.messaging.DeviceUpdateHandler;
import app.messaging.PushApi;

/**
 * The delayed retry of a push device update, which DeviceUpdateHandler.scheduleRetry posts: sends
 * the same metadata again, its reply going to the same handler. The push code builds it with kind
 * 13 and false alone (SyncTask), so neither selects anything here.
 */
public final class TimedTask implements Runnable {
    public final DeviceUpdateHandler handler;
    public final HashMap<String, Object> metaData;

    public TimedTask(DeviceUpdateHandler handler, int kind, HashMap<String, Object> metaData, boolean flag) {
        this.handler = handler;
        this.metaData = metaData;
    }

    @Override
    public void run() {
        // Once the context is gone, the retry is skipped.
        Context context = (Context) handler.contextRef.get();
        if (context == null) {
            return;
        }
        PushApi.sendBatch(context, new OkCallback(context, handler), metaData);
    }
}
