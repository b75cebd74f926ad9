// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. The SDK's background dispatcher: kotlinx.coroutines' IO dispatcher.
package com.evreren.mobile_sdk.internal;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherPool {

    private DispatcherPool() {
    }

    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
