/*
 * Runnable that notifies a stored OnboardingListener when run, through one of three IncodeWelcome
 * methods: variant 0 calls postToListener, 1 calls signalListener, and any other value calls
 * notifyListenerReady. It carries no item, so the call depends only on the listener captured at
 * construction.
 */
package com.telrofen.welcome_sdk;

public final class OnboardingTask implements Runnable {
    public final int variant;
    public final IncodeWelcome.OnboardingListener listener;

    public OnboardingTask(IncodeWelcome.OnboardingListener onboardingListener, int i) {
        this.variant = i;
        this.listener = onboardingListener;
    }

    @Override
    public final void run() {
        int i = this.variant;
        IncodeWelcome.OnboardingListener onboardingListener = this.listener;
        switch (i) {
            case 0:
                IncodeWelcome.postToListener(onboardingListener);
                return;
            case 1:
                IncodeWelcome.signalListener(onboardingListener);
                return;
            default:
                IncodeWelcome.notifyListenerReady(onboardingListener);
                return;
        }
    }
}
