/*
 * Holds the state of a suspended InternalNavigationHandler.handleSessionUrl call across
 * suspension. The key, request and resolver fields are kept here. On resumption it re-enters the
 * function, passing this frame.
 */
package coroutines;

import webview2.WebViewApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public String key;
    public int label;
    public WebViewApi request;
    public InternalNavigationHandler resolver;
    public Object result;
    public final InternalNavigationHandler owner;

    public ResolveContinuation(InternalNavigationHandler internalNavigationHandler, ContinuationImpl continuation) {
        super(continuation);
        this.owner = internalNavigationHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The marked label makes handleSessionUrl treat this object as its resumed frame, not as
        // an outer continuation.
        this.label |= Integer.MIN_VALUE;
        return InternalNavigationHandler.handleSessionUrl(this.owner, null, null, null, this);
    }
}
