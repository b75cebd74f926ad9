/*
 * Wraps a Kotlin Function1 as an RxJava Consumer for side-effecting callbacks: each accept passes
 * the emitted item and the stored function to one static handler, selected by the
 * construction-time variant. Variants 0 to 19 target IncodeWelcome, with 18 and 19 going through
 * its Companion. Variants 20 to 23 target OnboardingFlowListener, 24 to 26
 * OnboardingSessionHandler, and 27 onward DelayedOnboardingHandler. Nothing is returned, so any
 * outcome comes from the handler's own effects. An exception thrown by the handler propagates out
 * of accept to whatever called it.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

public final class FunctionConsumer implements Consumer {
    /**
     * Read on every call but never changed; any value outside 0 to 28, including negatives,
     * selects the last branch.
     */
    public final int variant;
    public final Function1 function;

    /**
     * Parameter order is function then variant, the same as the other Function1 wrappers in this
     * package.
     */
    public FunctionConsumer(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // The return after each call ends the method, so exactly one handler runs per item;
        // without it control would fall into the next case and call a second handler too.
        switch (this.variant) {
            case 0:
                IncodeWelcome.handleValue(obj, this.function);
                return;
            case 1:
                IncodeWelcome.handleResult(obj, this.function);
                return;
            case 2:
                IncodeWelcome.handleEvent(obj, this.function);
                return;
            case 3:
                IncodeWelcome.handleUpdate(obj, this.function);
                return;
            // The dispatchOn methods at 4, 9 and 15 sit among the value handlers, so renumbering
            // cases changes which handler an instance built with a given number reaches.
            case 4:
                IncodeWelcome.dispatchOnDestroy(obj, this.function);
                return;
            case 5:
                IncodeWelcome.handleResponse(obj, this.function);
                return;
            case 6:
                IncodeWelcome.forwardValue(obj, this.function);
                return;
            case 7:
                IncodeWelcome.forwardResult(obj, this.function);
                return;
            case 8:
                IncodeWelcome.forwardEvent(obj, this.function);
                return;
            case 9:
                IncodeWelcome.dispatchOnResume(obj, this.function);
                return;
            case 10:
                IncodeWelcome.forwardUpdate(obj, this.function);
                return;
            case 11:
                IncodeWelcome.forwardResponse(obj, this.function);
                return;
            case 12:
                IncodeWelcome.relayValue(obj, this.function);
                return;
            case 13:
                IncodeWelcome.relayResult(obj, this.function);
                return;
            case 14:
                IncodeWelcome.relayEvent(obj, this.function);
                return;
            case 15:
                IncodeWelcome.dispatchOnStart(obj, this.function);
                return;
            case 16:
                IncodeWelcome.relayUpdate(obj, this.function);
                return;
            case 17:
                IncodeWelcome.relayResponse(obj, this.function);
                return;
            case 18:
                IncodeWelcome.Companion.runOnError(obj, this.function);
                return;
            case 19:
                IncodeWelcome.Companion.runOnVerified(obj, this.function);
                return;
            case 20:
                OnboardingFlowListener.relayListener(obj, this.function);
                return;
            case 21:
                OnboardingFlowListener.relayHandler(obj, this.function);
                return;
            case 22:
                OnboardingFlowListener.relayCallback(obj, this.function);
                return;
            case 23:
                OnboardingFlowListener.relayAction(obj, this.function);
                return;
            case 24:
                OnboardingSessionHandler.acceptValue(obj, this.function);
                return;
            case 25:
                OnboardingSessionHandler.acceptResult(obj, this.function);
                return;
            case 26:
                OnboardingSessionHandler.acceptEvent(obj, this.function);
                return;
            case 27:
                DelayedOnboardingHandler.consumeValue(obj, this.function);
                return;
            case 28:
                DelayedOnboardingHandler.consumeResult(obj, this.function);
                return;
            default:
                DelayedOnboardingHandler.consumeEvent(obj, this.function);
                return;
        }
    }
}
