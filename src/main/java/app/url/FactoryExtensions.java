package app.url;

import android.content.Context;

import app.push.Logger2;
import io.sentry.config.a_2;

/**
 * Small helpers of the push SDK: request URLs on the saved server, string settings in the push
 * preferences, and log lines that join a label and a value.
 */
public final class FactoryExtensions {

    private FactoryExtensions() {
    }

    /**
     * The saved server URL ("server_url") followed by the endpoint, built in the given builder;
     * null while no server URL is saved (the tasks' requests then fail to build with the
     * NullPointerException that they catch and log, and the next task runs).
     */
    public static String buildUrl(Context context, StringBuilder builder, String endpoint) {
        String server = a_2.Q(context);
        if (server.isEmpty()) return null;
        if (server.endsWith("/")) server = server.substring(0, server.length() - 1);
        builder.append(server);
        builder.append(endpoint);
        return builder.toString();
    }

    public static void putString(Context context, String key, String value) {
        if (a_2.l(context)) {
            a_2.S(context).edit().putString(key, value).apply();
        }
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void logWithPrefix(String prefix, String value, String tag) {
        Logger2.d(tag, prefix + value);
    }

    public static void logWithValue(String label, String value, String tag) {
        Logger2.d(tag, label + value);
    }
}
