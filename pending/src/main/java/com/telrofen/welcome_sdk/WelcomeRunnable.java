/*
 * Holds an untyped target and a code as an RxJava Action, and run casts the target to whichever
 * completion handler the code selects.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.rxjava3.functions.Action;

/**
 * Code 0 completes initiation and needs an IncodeWelcome target; any other code needs a
 * DelayedOnboardingHandler.
 */
public final class WelcomeRunnable implements Action {
    public final int value;
    /**
     * Stored as Object, so a target of the wrong type for its code fails with ClassCastException
     * only when run executes.
     */
    public final Object target;

    public WelcomeRunnable(Object target, int value) {
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.value) {
            case 0:
                IncodeWelcome.onInitiateComplete((IncodeWelcome) this.target);
                return;
            default:
                DelayedOnboardingHandler.onComplete((DelayedOnboardingHandler) this.target);
                return;
        }
    }
}
