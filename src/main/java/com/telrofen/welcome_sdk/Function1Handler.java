/*
 * RxJava Consumer over a Kotlin Function1. It sends each item and the function to
 * DelayedOnboardingHandler for variants 0 to 6, and to WelcomeStages for 7 and every other value.
 * The variant is fixed at construction, so one instance keeps reaching the same handler.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

public final class Function1Handler implements Consumer {
    public final int variant;
    public final Function1 function;

    public Function1Handler(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                DelayedOnboardingHandler.consumeUpdate(obj, this.function);
                return;
            case 1:
                DelayedOnboardingHandler.consumeResponse(obj, this.function);
                return;
            case 2:
                DelayedOnboardingHandler.handleItem(obj, this.function);
                return;
            case 3:
                DelayedOnboardingHandler.handleBatch(obj, this.function);
                return;
            case 4:
                DelayedOnboardingHandler.handleStatus(obj, this.function);
                return;
            case 5:
                DelayedOnboardingHandler.handleRecord(obj, this.function);
                return;
            case 6:
                DelayedOnboardingHandler.handleEntry(obj, this.function);
                return;
            case 7:
                WelcomeStages.acceptStage(obj, this.function);
                return;
            // Default catches 8 plus any out-of-range value, so for example 12 also runs
            // acceptStageResult.
            default:
                WelcomeStages.acceptStageResult(obj, this.function);
                return;
        }
    }
}
