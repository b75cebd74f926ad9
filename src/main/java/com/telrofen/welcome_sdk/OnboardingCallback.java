/*
 * An RxJava Consumer that, on each emitted item, starts a flow by passing the captured welcome
 * instance, config, context and listener to IncodeWelcome.launchFlow.
 */
package com.telrofen.welcome_sdk;

import android.content.Context;
import io.reactivex.rxjava3.functions.Consumer;

public final class OnboardingCallback implements Consumer {
    public final Context context;
    public final FlowConfig flowConfig;
    public final IncodeWelcome.OnboardingListener listener;
    public final IncodeWelcome welcome;

    public OnboardingCallback(IncodeWelcome incodeWelcome, Context context, FlowConfig flowConfig, IncodeWelcome.OnboardingListener onboardingListener) {
        this.welcome = incodeWelcome;
        this.context = context;
        this.flowConfig = flowConfig;
        this.listener = onboardingListener;
    }

    @Override
    public final void accept(Object it) {
        // launchFlow takes flowConfig before context, unlike this constructor, and gets the
        // emitted item last, uncast.
        IncodeWelcome.launchFlow(this.welcome, this.flowConfig, this.context, this.listener, it);
    }
}
