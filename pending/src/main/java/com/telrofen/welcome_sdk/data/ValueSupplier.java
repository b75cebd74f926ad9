/*
 * Produces one value per call for code that takes a Callable. kind chooses between a new
 * RemoteSupport, the local host address, null, a new empty list, or the result of a static call.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.support.RemoteSupport;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

// Supplies the value selected by kind.
public final class ValueSupplier implements Callable {

    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() throws UnknownHostException {
        switch (kind) {
            case 0:
                return new RemoteSupport();
            case 1:
                // InetAddress.getLocalHost can throw UnknownHostException, which is why call
                // declares it.
                return InetAddress.getLocalHost();
            case 2:
                // Kind 2 returns null, so callers using it must handle a null value.
                return null;
            case 3:
                // Kinds 0 and 3 build a new object on every call, so repeated calls never share
                // one instance.
                return new ArrayList<>();
            default:
                return io.sentry.android.core.internal.util.c_2.b_3.a();
        }
    }
}
