/*
 * Adapts a Kotlin Function1 into an RxJava Function that forwards each item, together with the
 * function, to one static method. Variants 0 to 9 reach DelayedOnboardingManager, and every other
 * value, including negatives, reaches FaceLoginSyncManager. The variant picked at construction
 * never changes, so each instance keeps routing to the same method.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Function;

public final class Function1Mapping implements Function {
    public final int variant;
    public final Function1 function;

    public Function1Mapping(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // No return value is altered here; whatever the selected method returns is what the stream
        // receives.
        switch (this.variant) {
            case 0:
                return DelayedOnboardingManager.dispatchMaybe(obj, this.function);
            case 1:
                return DelayedOnboardingManager.dispatchPair(obj, this.function);
            case 2:
                return DelayedOnboardingManager.dispatchSingle(obj, this.function);
            case 3:
                return DelayedOnboardingManager.dispatchMaybeItem(obj, this.function);
            case 4:
                return DelayedOnboardingManager.dispatchMaybeRecord(obj, this.function);
            case 5:
                return DelayedOnboardingManager.dispatchMaybeAlt(obj, this.function);
            case 6:
                return DelayedOnboardingManager.dispatchMaybeBatch(obj, this.function);
            case 7:
                return DelayedOnboardingManager.dispatchMaybeEntry(obj, this.function);
            case 8:
                return DelayedOnboardingManager.dispatchBoolean(obj, this.function);
            case 9:
                return DelayedOnboardingManager.dispatchCompletable(obj, this.function);
            case 10:
                return FaceLoginSyncManager.liftSingleLazy(obj, this.function);
            case 11:
                return FaceLoginSyncManager.liftSingleAlt(obj, this.function);
            case 12:
                return FaceLoginSyncManager.liftSummarySingle(obj, this.function);
            // Default covers 13 as well as any out-of-range value, so for example -1 also ends up
            // in liftSingle.
            default:
                return FaceLoginSyncManager.liftSingle(obj, this.function);
        }
    }
}
