/*
 * Suspension frame for LocalSessionStore.persistSession, with fields for a key, a session and an
 * iterator. On resume it stores the result, sets the top bit of state and calls persistSession
 * with itself as the continuation.
 */
package app.session;

import app.auth4.RefreshableSession;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionIterateContinuation extends ContinuationImpl {
    public String key;
    public RefreshableSession session;
    public Iterator iterator;
    public Object result;
    public int state;
    public final LocalSessionStore this$0;

    public SessionIterateContinuation(LocalSessionStore localSessionStore, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = localSessionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // This frame goes in as the second argument; the first and third are null.
        return this.this$0.persistSession(null, this, null);
    }
}
