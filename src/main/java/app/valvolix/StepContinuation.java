/*
 * On resume, invokeSuspend records the incoming value in result and sets the sign bit of label,
 * leaving its low bits untouched. It then calls verifyAge again, passing this continuation.
 */
package app.valvolix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation wrapper for {@code AgeVerificationRepo.verifyAge}.
 */
public final class StepContinuation extends ContinuationImpl {

    public final AgeVerificationRepo owner;

    public StepContinuation(AgeVerificationRepo owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object param) {
        this.result = param;
        this.label |= Integer.MIN_VALUE;
        return ((AgeVerificationRepo) this.owner).verifyAge(this);
    }
}
