/*
 * Wraps a Kotlin Function1 as an RxJava Consumer: each accept passes the item and the function to
 * one static method picked by the variant. Variant 0 goes to OnboardingEventConsumer, 1 goes to
 * SyncFaceLoginAttemptsAction, and every other value goes to an IncodeWelcome method. No result
 * comes back, so effects happen only inside the chosen method.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

public final class Function1Action implements Consumer {
    /**
     * Any value above 28 or below 0 selects pushResponse through the default branch.
     */
    public final int variant;
    public final Function1 function;

    public Function1Action(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Cases 4 to 29 form five groups of five per verb (deliver, pass, emit, route, push), each
        // in Value, Result, Event, Update, Response order. dispatchOnCreate is interleaved among
        // them, so check the switch before picking a number.
        switch (this.variant) {
            case 0:
                // The item reaches each helper uncast, so any type handling happens inside the
                // helper.
                OnboardingEventConsumer.invokeOn(obj, this.function);
                return;
            case 1:
                SyncFaceLoginAttemptsAction.acceptSyncResult(obj, this.function);
                return;
            case 2:
                IncodeWelcome.dispatchOnDone(obj, this.function);
                return;
            case 3:
                IncodeWelcome.dispatchToModule(obj, this.function);
                return;
            case 4:
                IncodeWelcome.deliverValue(obj, this.function);
                return;
            case 5:
                IncodeWelcome.deliverResult(obj, this.function);
                return;
            case 6:
                IncodeWelcome.deliverEvent(obj, this.function);
                return;
            case 7:
                IncodeWelcome.deliverUpdate(obj, this.function);
                return;
            case 8:
                IncodeWelcome.deliverResponse(obj, this.function);
                return;
            case 9:
                IncodeWelcome.passValue(obj, this.function);
                return;
            case 10:
                IncodeWelcome.passResult(obj, this.function);
                return;
            case 11:
                IncodeWelcome.passEvent(obj, this.function);
                return;
            case 12:
                IncodeWelcome.passUpdate(obj, this.function);
                return;
            case 13:
                IncodeWelcome.passResponse(obj, this.function);
                return;
            case 14:
                IncodeWelcome.emitValue(obj, this.function);
                return;
            case 15:
                IncodeWelcome.emitResult(obj, this.function);
                return;
            case 16:
                // dispatchOnCreate sits between emitResult and emitEvent, so the emit methods use
                // 14, 15 and 17 to 19.
                IncodeWelcome.dispatchOnCreate(obj, this.function);
                return;
            case 17:
                IncodeWelcome.emitEvent(obj, this.function);
                return;
            case 18:
                IncodeWelcome.emitUpdate(obj, this.function);
                return;
            case 19:
                IncodeWelcome.emitResponse(obj, this.function);
                return;
            case 20:
                IncodeWelcome.routeValue(obj, this.function);
                return;
            case 21:
                IncodeWelcome.routeResult(obj, this.function);
                return;
            case 22:
                IncodeWelcome.routeEvent(obj, this.function);
                return;
            case 23:
                IncodeWelcome.routeUpdate(obj, this.function);
                return;
            case 24:
                IncodeWelcome.routeResponse(obj, this.function);
                return;
            case 25:
                IncodeWelcome.pushValue(obj, this.function);
                return;
            case 26:
                IncodeWelcome.pushResult(obj, this.function);
                return;
            case 27:
                IncodeWelcome.pushEvent(obj, this.function);
                return;
            case 28:
                IncodeWelcome.pushUpdate(obj, this.function);
                return;
            default:
                IncodeWelcome.pushResponse(obj, this.function);
                return;
        }
    }
}
