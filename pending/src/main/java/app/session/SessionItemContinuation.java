/*
 * Suspension frame for RemoteSessionStore.deliverRefreshedSession, with fields for a key and a
 * HintRequest item. On resume it saves the result, sets the top bit of state and calls
 * deliverRefreshedSession again with itself.
 */
package app.session;

import app.auth4.HintRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionItemContinuation extends ContinuationImpl {
    public RemoteSessionStore owner;
    public String key;
    public HintRequest item;
    public Object result;
    public int state;
    public final RemoteSessionStore this$0;

    public SessionItemContinuation(RemoteSessionStore remoteSessionStore, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = remoteSessionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // All three arguments are null; only this frame is passed as the continuation.
        return RemoteSessionStore.deliverRefreshedSession(this.this$0, null, null, null, this);
    }
}
