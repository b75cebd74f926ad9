package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;

/**
 * The sync of the stored face-login attempts. Its static body is the sync's Rx callback that the
 * merged adapter Function1Action runs (variant 1): it hands the sync's result to the wrapped
 * function.
 */
public final class SyncFaceLoginAttemptsAction {

    public static void acceptSyncResult(Object value, Function1 function) {
        function.invoke(value);
    }
}
