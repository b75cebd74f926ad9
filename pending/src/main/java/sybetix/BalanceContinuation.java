/*
 * Suspension state for PriroVoViewModel.loadConfig; invokeSuspend stores the resumed value and
 * re-enters loadConfig with a null argument and itself as the continuation.
 */
package sybetix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BalanceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PriroVoViewModel this$0;

    public BalanceContinuation(PriroVoViewModel priroVoViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = priroVoViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is the flag Kotlin state machines use to mark a resumption.
        this.label |= Integer.MIN_VALUE;
        return PriroVoViewModel.loadConfig(this.this$0, null, this);
    }
}
