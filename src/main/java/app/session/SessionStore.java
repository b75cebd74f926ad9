package app.session;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch3.OkCallback;
import app.messaging.EventFactory;
import app.messaging.PushApi;
import app.messaging.ResponseListener;
import app.push.Logger2;
import io.sentry.config.a_2;

/**
 * The push SDK's app sessions: each one is kept under its start (in seconds) as the JSON that the
 * lifecycle handler records (start, length, user_id, user_tmp), in the push preferences, until it
 * is sent to the server.
 */
public final class SessionStore {

    private static final String TAG = "SessionStore";
    private static final String SESSIONS = "SHARED_SESSIONS";

    /** At most this many sessions are kept; the lifecycle handler drops the oldest beyond it. */
    public static int sessionStoreLimit = 1000;
    public static boolean sessionStarted;
    /** Set once the sessions stored before this run have been handed to the server. */
    public static boolean sessionSaved;
    public static WeakReference<Context> sessionContext;
    public static long sessionStartTime;

    private SessionStore() {
    }

    /**
     * The stored sessions, oldest first; none when nothing or something unreadable is stored.
     */
    public static TreeMap<Long, String> loadSessions(WeakReference<Context> reference) {
        TreeMap<Long, String> sessions = new TreeMap<>();
        Context context = reference == null ? null : reference.get();
        if (context == null) return sessions;
        String stored = a_2.Y(context, SESSIONS, "");
        if (stored.isEmpty()) return sessions;
        try {
            JSONObject json = new JSONObject(stored);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                sessions.put(Long.parseLong(key), json.getString(key));
            }
        } catch (JSONException | NumberFormatException e) {
            Logger2.d(TAG, e.toString());
        }
        return sessions;
    }

    /**
     * Stores sessions. Mode 0 only stores them. Mode 1 stores them and sends toSend (the sessions
     * of earlier runs). Mode 2 sends them (the sessions of the user that is being replaced), keeps
     * nothing, and records userId as the device's user.
     */
    public static void saveSessions(WeakReference<Context> reference, TreeMap<Long, String> sessions, TreeMap<Long, String> toSend, String userId, int mode) {
        Context context = reference == null ? null : reference.get();
        if (context == null) return;
        switch (mode) {
            case 0:
                store(context, sessions);
                break;
            case 1:
                store(context, sessions);
                send(context, toSend);
                sessionSaved = true;
                break;
            default:
                store(context, new TreeMap<>());
                send(context, sessions);
                a_2.C0(context, userId);
                break;
        }
    }

    private static void store(Context context, TreeMap<Long, String> sessions) {
        if (!a_2.l(context)) return;
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<Long, String> entry : sessions.entrySet()) {
                json.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } catch (JSONException e) {
            Logger2.d(TAG, e.toString());
        }
        a_2.S(context).edit().putString(SESSIONS, json.toString()).apply();
    }

    /**
     * Sends the sessions to the server; if that fails they are stored again, so the next start
     * sends them.
     */
    private static void send(final Context context, final TreeMap<Long, String> sessions) {
        if (sessions == null || sessions.isEmpty() || a_2.P(context).isEmpty()) return;
        try {
            JSONObject body = EventFactory.base(context);
            JSONArray array = new JSONArray();
            for (String session : sessions.values()) {
                array.put(new JSONObject(session));
            }
            body.put("sessions", array);
            final WeakReference<Context> reference = new WeakReference<>(context.getApplicationContext());
            PushApi.post(context, "/push/api/sessions", EventFactory.toBody(body), new OkCallback(context, new ResponseListener() {
                @Override
                public void onError(int statusCode, String message, Throwable error) {
                    TreeMap<Long, String> stored = loadSessions(reference);
                    stored.putAll(sessions);
                    Context appContext = reference.get();
                    if (appContext != null) store(appContext, stored);
                }
            }));
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException | NullPointerException e) {
            Logger2.d(TAG, e.toString());
        }
    }
}
