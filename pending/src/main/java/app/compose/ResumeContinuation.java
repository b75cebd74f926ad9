/*
 * Acts as the resumable state for a suspending ComposerScope method: on resume it records the
 * delivered value, flags label, and re-enters the owner's handleSuspend with itself as the
 * continuation.
 */
package app.compose;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class ResumeContinuation extends ContinuationImpl {

    public Function1 block;
    public ComposerScope composer;
    public Object result;
    public int label;
    /**
     * Fixed at construction; this is the scope re-entered every time the continuation resumes.
     */
    final ComposerScope owner;

    public ResumeContinuation(ComposerScope composeScope, ContinuationImpl continuation) {
        super(continuation);
        this.owner = composeScope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering the owner, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleSuspend(null, this);
    }
}
