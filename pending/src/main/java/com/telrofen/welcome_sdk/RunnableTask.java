/*
 * RxJava Action that runs one of two three-argument steps. Variant 0 calls
 * OnboardingSectionAction.finishSection with an IncodeWelcome and an OnboardingListener. Any other
 * value runs a WelcomeStages stage with a ModuleConfig. The string is passed on unchanged in both
 * branches.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.modules.ModuleConfig;
import io.reactivex.rxjava3.functions.Action;

public final class RunnableTask implements Action {
    public final int variant;
    public final Object target;
    public final String tag_deprecation;
    public final Object listener;

    /**
     * Constructor order is target, string, variant, listener, so the variant sits third, unlike
     * the field order.
     */
    public RunnableTask(Object obj, String str, int i, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.tag_deprecation = str;
        this.listener = obj2;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                OnboardingSectionAction.finishSection((IncodeWelcome) this.target, this.tag_deprecation, (IncodeWelcome.OnboardingListener) this.listener);
                return;
            default:
                WelcomeStages.runStage((WelcomeStages) this.target, this.tag_deprecation, (ModuleConfig) this.listener);
                return;
        }
    }
}
