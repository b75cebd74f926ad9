/*
 * Adapts a Kotlin Function1 into an RxJava Predicate: the variant, fixed at construction, picks
 * which static check gets each tested value together with the stored function.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Predicate;

public final class Function1Predicate implements Predicate {
    public final int variant;
    public final Function1 function;

    /**
     * Takes the function first and the variant second, the reverse of the field order.
     */
    public Function1Predicate(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }

    /**
     * Returns the chosen check's result unchanged. Cases 0 to 3 are listed; every other value,
     * including negatives, uses matchesStage.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                // Each check receives the tested value first and the function second.
                return AdaptiveLoopState.testState(obj, this.function);
            case 1:
                return IncodeWelcome.matchesValue(obj, this.function);
            case 2:
                return IncodeWelcome.testFunction(obj, this.function);
            case 3:
                return DelayedOnboardingManager.dispatchBooleanChecked(obj, this.function);
            default:
                return WelcomeStages.matchesStage(obj, this.function);
        }
    }
}
