/*
 * Holds the saved state of a suspended InternalNavigationHandler.resetSourceAfterDelay call and
 * resumes it. The key, source and value fields are kept on this object between resumptions.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object key;
    public int label;
    public Object result;
    public final InternalNavigationHandler owner;
    public Object source;
    public String value;

    public LoadContinuation(InternalNavigationHandler internalNavigationHandler, ContinuationImpl continuation) {
        super(continuation);
        this.owner = internalNavigationHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label lets the re-entered function see that it is resuming this
        // frame, not starting a new call.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders, because the resumed function reads its state from
        // this frame.
        return InternalNavigationHandler.resetSourceAfterDelay(this.owner, null, null, this);
    }
}
