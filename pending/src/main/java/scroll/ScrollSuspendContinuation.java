/*
 * Resumes a suspended ScrollPointerHandler.awaitScrollGesture call. It stores the resumed value,
 * marks label and re-enters the function, passing this frame in place of the null arguments.
 */
package scroll;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public p1.l_2 dataMutator;
    public app.pointer.V_2 dataOwner;

    public ScrollSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit lets awaitScrollGesture see that it is resuming this frame.
        this.label |= Integer.MIN_VALUE;
        return ScrollPointerHandler.awaitScrollGesture(null, null, this);
    }
}
