/*
 * Turns each emitted Integer into a primitive int and hands it, with the stored listener, to one
 * of two IncodeWelcome notifiers: variant 0 picks notifyListenerCode and any other value picks
 * notifyListenerInt.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.rxjava3.functions.Consumer;

public final class OnboardingIntConsumer implements Consumer {
    public final int variant;
    public final IncodeWelcome.OnboardingListener listener;

    public OnboardingIntConsumer(IncodeWelcome.OnboardingListener onboardingListener, int i) {
        this.variant = i;
        this.listener = onboardingListener;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                // Unboxing a null item throws NullPointerException here, before the notifier is
                // reached.
                IncodeWelcome.notifyListenerCode(this.listener, ((Integer) obj).intValue());
                return;
            default:
                IncodeWelcome.notifyListenerInt(this.listener, ((Integer) obj).intValue());
                return;
        }
    }
}
