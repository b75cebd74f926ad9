/*
 * RxJava Action that runs a no-argument static hook chosen by variant. Variant 0 calls
 * SyncFaceLoginAttemptsAction.logSyncFinished and 1 calls IncodeWelcome.runCompletion. Values 2 to
 * 8 each reach one DelayedOnboardingHandler finish method, and every value outside 0 to 8 lands on
 * finishRound. No per-instance data beyond the variant is held, so instances with the same number
 * behave identically.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.rxjava3.functions.Action;

public final class StaticTaskRunnable implements Action {
    public final int variant;

    public StaticTaskRunnable(int i) {
        this.variant = i;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                SyncFaceLoginAttemptsAction.logSyncFinished();
                return;
            case 1:
                IncodeWelcome.runCompletion();
                return;
            case 2:
                DelayedOnboardingHandler.finishStep();
                return;
            case 3:
                DelayedOnboardingHandler.finishTask();
                return;
            case 4:
                DelayedOnboardingHandler.finishJob();
                return;
            case 5:
                DelayedOnboardingHandler.finishPass();
                return;
            case 6:
                DelayedOnboardingHandler.finishRun();
                return;
            case 7:
                DelayedOnboardingHandler.finishCycle();
                return;
            case 8:
                DelayedOnboardingHandler.finishStage();
                return;
            default:
                DelayedOnboardingHandler.finishRound();
                return;
        }
    }
}
