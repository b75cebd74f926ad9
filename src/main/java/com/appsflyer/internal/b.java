package com.appsflyer.internal;

import android.content.Context;

import io.sentry.config.a_2;

/**
 * Shrunk helper statics that the push settings and a few value classes call: string building and writes to the
 * push preferences that io.sentry.config.a_2 reads.
 */
public final class b {

    private b() {
    }

    /** Appends two parts to the builder and gives its text. */
    public static String m(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** A builder holding the three parts, for the caller to go on appending. */
    public static StringBuilder o(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /** Stores a text value in the push preferences. */
    public static void r(Context context, String key, String value) {
        if (a_2.l(context)) {
            a_2.S(context).edit().putString(key, value).apply();
        }
    }

    /** Stores a flag in the push preferences. */
    public static void s(Context context, String key, boolean value) {
        if (a_2.l(context)) {
            a_2.S(context).edit().putBoolean(key, value).apply();
        }
    }
}
