/*
 * Suspension frame for LocalSessionStore.getSession. On resume it stores the incoming result,
 * marks state, and re-enters getSession with itself as the continuation.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionFetchContinuation extends ContinuationImpl {
    public LocalSessionStore store;
    public String key;
    public Object result;
    public int state;
    public final LocalSessionStore this$0;

    public SessionFetchContinuation(LocalSessionStore localSessionStore, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = localSessionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the top bit only, leaving the lower bits of state unchanged.
        this.state |= Integer.MIN_VALUE;
        // Passes null for both arguments; this frame goes in as the continuation.
        return LocalSessionStore.getSession(this.this$0, null, null, this);
    }
}
