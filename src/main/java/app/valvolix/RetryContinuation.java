/*
 * A coroutine continuation for ValvoLixChecker.fetchAgeStatus whose fields keep the retry state
 * across suspension. On resume, invokeSuspend stores the value, sets the sign bit of label and
 * calls fetchAgeStatus again with itself.
 */
package app.valvolix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {

    public final ValvoLixChecker owner;

    public RetryContinuation(ValvoLixChecker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public ValvoLixChecker retryState;
    public int attempt;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object param) {
        this.result = param;
        this.label |= Integer.MIN_VALUE;
        return ((ValvoLixChecker) this.owner).fetchAgeStatus(this);
    }
}
