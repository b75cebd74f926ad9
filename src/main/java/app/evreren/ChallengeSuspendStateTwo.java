/*
 * A continuation for PxInitializer.captureVideoId: invokeSuspend stores the resumed result and
 * calls captureVideoId again with itself as the continuation.
 */
package app.evreren;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChallengeSuspendStateTwo extends ContinuationImpl {
    public final PxInitializer owner;

    /**
     * The OR with the sign bit in invokeSuspend keeps the lower bits of the saved label.
     */
    public int resumeLabel;

    public ChallengeSuspendStateTwo(PxInitializer profileResolver, ContinuationImpl continuation) {
        super(continuation);
        owner = profileResolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before re-entering the suspend method.
        this.resumeLabel |= 0x80000000;
        return owner.captureVideoId(this);
    }

    public Object result;
    public PxInitializer state;
}
