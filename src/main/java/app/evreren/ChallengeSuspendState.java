/*
 * A continuation for RequestHandler.handleFailedRequest: invokeSuspend stores the resumed result
 * in value, marks the label and calls handleFailedRequest again with itself, so that call can
 * continue from its saved label.
 */
package app.evreren;

import kotlinx.coroutines.CompletableDeferred;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChallengeSuspendState extends ContinuationImpl {
    public final RequestHandler owner;

    public Object value;

    /**
     * The OR in invokeSuspend leaves the lower bits of this label unchanged.
     */
    public int resumeLabel;

    public ChallengeSuspendState(RequestHandler requestHandler, ContinuationImpl continuation) {
        super(continuation);
        owner = requestHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the sign bit of the label before re-entering the suspend method.
        this.resumeLabel |= 0x80000000;
        return owner.handleFailedRequest(0, null, this);
    }

    public Object result;
    public CompletableDeferred session;
}
