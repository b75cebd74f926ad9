/*
 * Resumes a suspended InternalNavigationHandler.process call. It stores the resumed value in
 * result, marks label and re-enters process with a null argument.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InternalNavigationHandler owner;

    public ProcessContinuation(InternalNavigationHandler internalNavigationHandler, ContinuationImpl continuation) {
        super(continuation);
        this.owner = internalNavigationHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit tells process that this continuation is its own resumed frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
