/*
 * A suspension frame with no owner object: on resume, invokeSuspend saves the value, sets the top
 * bit of state and calls the static ComposeHelpers.readBody with null and this frame.
 */
package settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.ui3.ComposeHelpers;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return ComposeHelpers.readBody(null, this);
    }
}
