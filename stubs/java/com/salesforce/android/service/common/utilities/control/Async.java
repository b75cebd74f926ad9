// Stand-in for the Salesforce chat SDK's Async (the vendor's SDK is not served by any
// registry), with only the members that the app calls. No chat server can be had.
package com.salesforce.android.service.common.utilities.control;

/** An operation whose result is handed to the handlers set with {@link #onResult}. */
public interface Async<T> {

    /** Sets the handler that is given the operation's result once it has one. */
    Async<T> onResult(ResultHandler<? super T> handler);

    interface ResultHandler<T> {
        void handleResult(Async<?> operation, T result);
    }
}
