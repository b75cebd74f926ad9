/*
 * The suspension frame for LoginStateChecker.isPageAllowed, where input and the two checker fields
 * carry values across a suspension. On resume, invokeSuspend stores the value, sets the top bit of
 * state and calls isPageAllowed again with a null first argument and this frame.
 */
package prirovo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {
    public String input;
    public LoginStateChecker fallbackValidator;
    public Object result;
    public int state;
    public LoginStateChecker validator;
    public final LoginStateChecker owner;

    public ValidateContinuation(LoginStateChecker loginStateChecker, ContinuationImpl baseContinuationImpl) {
        super(baseContinuationImpl);
        this.owner = loginStateChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.isPageAllowed(null, this);
    }
}
