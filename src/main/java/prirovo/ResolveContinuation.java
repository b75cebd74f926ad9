/*
 * The suspension frame for GetUserUseCase.isVipUser, where useCase and state carry progress
 * between suspensions. On resume, invokeSuspend records the value, sets the top bit of state and
 * re-enters isVipUser with this frame.
 */
package prirovo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public GetUserUseCase useCase;
    public Object result;
    public final GetUserUseCase owner;
    public int state;

    public ResolveContinuation(GetUserUseCase getUserUseCase, ContinuationImpl baseContinuationImpl) {
        super(baseContinuationImpl);
        this.owner = getUserUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.isVipUser(this);
    }
}
