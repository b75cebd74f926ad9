/*
 * Runs one of two HTTP requests, picked by the constructor used: an inbox badge request, or a
 * location check for a given Location. Either path takes the context back from the weak reference,
 * calls PushApi.prepare under the PushApi class lock, reads the shared client, builds the body
 * with EventFactory and enqueues a POST whose reply goes to a handler chosen per path. A collected
 * context sends nothing. Build failures of the listed kinds are only logged.
 */
package app.messaging;

import android.content.Context;
import android.location.Location;

import ie.imobile.extremepush.api.model.InboxBadge;

import io.sentry.o1_2;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;

import app.dispatch3.OkCallback;
import app.push.Logger2;
import app.url.FactoryExtensions;

public final class BadgeOrLocationTask extends ContextTask {
    /**
     * Holds the Location for mode 1; mode 0 casts it to WeakReference, so the caller has to assign
     * one before execute, and any other type fails with ClassCastException.
     */
    public Object payload;
    /**
     * 0 comes from the context-only constructor and 1 from the Location constructor; the switch
     * sends every value other than 0 down the location path.
     */
    public final int mode;

    public BadgeOrLocationTask(final Context context) {
        super(context);
        mode = 0;
    }

    public BadgeOrLocationTask(final Context context, final Location location) {
        super(context);
        mode = 1;
        this.payload = location;
    }

    @Override
    public void execute() {
        final Context context;
        switch (mode) {
            case 0:
                context = this.contextRef.get();
                if (context != null) {
                    Object sharedState = o1_2.d;
                    WeakReference badgeRef = (WeakReference) payload;
                    final o1_2 badgeHandler = new o1_2(12, false);
                    badgeHandler.b_3 = new WeakReference<>(context);
                    badgeHandler.c = new InboxBadge(badgeRef);
                    // The weak reference taken from payload is wrapped in an InboxBadge, and that
                    // object reaches the badge reply through the handler given to this callback.
                    final OkCallback callback = new OkCallback(context, badgeHandler);
                    OkHttpClient client = PushApi.client;
                    String endpoint = "/push/api/inboxBadge";
                    String url = FactoryExtensions.buildUrl(context, new StringBuilder(), endpoint);

                    try {
                        synchronized (PushApi.class) {
                            PushApi.prepare(context);
                            client = PushApi.client;
                        }
                        RequestBody body = EventFactory.buildInboxBadge(context);
                        Request request = new Request.Builder()
                                .url(url)
                                .post(body)
                                .build();
                        client.newCall(request).enqueue(callback);
                        Logger2.debug("B", "Sent request to: " + url);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
                        Logger2.debug("B", e.toString());
                    }

                }
                break;
            default:
                Location location = (Location) payload;
                context = this.contextRef.get();
                // A null location skips the request just as a collected context does; unlike
                // SyncTask, nothing else is signalled.
                if (context != null && location != null) {
                    final LocationEventHandler callback = new LocationEventHandler(context, new LocationsResponseHandler(context));
                    // Event type and location are stored on the callback so that the reply can be
                    // tied to this check and to these coordinates.
                    callback.eventType = "locationCheck";
                    callback.location = location;
                    OkHttpClient client = PushApi.client;
                    String endpoint = "/push/api/locationsCheck";
                    String url = FactoryExtensions.buildUrl(context, new StringBuilder(), endpoint);
                    try {
                        synchronized (PushApi.class) {
                            PushApi.prepare(context);
                            client = PushApi.client;
                        }
                        final RequestBody body = EventFactory.buildLocationsCheck(context, location);
                        // buildLocationsCheck can return null; then no call is enqueued and
                        // nothing is logged, which is a silent no-op.
                        if (body != null) {
                            Request request = new Request.Builder()
                                    .url(url)
                                    .post(body)
                                    .build();
                            client.newCall(request).enqueue(callback);
                            // The latitude and longitude are logged in the same order they are
                            // read, separated by a comma.
                            Logger2.debug("B", "Sent request to: " + url + " with location: " + location.getLatitude() + "," + location.getLongitude());
                        }
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
                        // Only JSON, encoding and null-pointer failures are caught here; any other
                        // exception escapes execute.
                        Logger2.debug("B", e.toString());
                    }
                }
                break;
        }
    }
}
