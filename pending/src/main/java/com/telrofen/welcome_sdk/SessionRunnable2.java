/*
 * Packs an IncodeWelcome, a session listener and a session config with an integer code into an
 * RxJava Action, so the static session call on IncodeWelcome waits until run is invoked.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener;
import io.reactivex.rxjava3.functions.Action;

/**
 * Code 0 starts the session task; any other code begins it, both with the same listener and
 * config.
 */
public final class SessionRunnable2 implements Action {
    public final OnboardingSessionListener listener;
    public final SessionConfig sessionConfig;
    public final int value;
    public final IncodeWelcome welcome;

    public SessionRunnable2(IncodeWelcome incodeWelcome, OnboardingSessionListener onboardingSessionListener, SessionConfig sessionConfig, int i) {
        this.value = i;
        this.welcome = incodeWelcome;
        this.listener = onboardingSessionListener;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public final void run() {
        // The welcome instance goes first and the other two objects pass through unchanged; the
        // code only picks the method, so a code of 3 behaves like 1.
        switch (this.value) {
            case 0:
                IncodeWelcome.startSessionTask(this.welcome, this.listener, this.sessionConfig);
                return;
            default:
                IncodeWelcome.beginSessionTask(this.welcome, this.listener, this.sessionConfig);
                return;
        }
    }
}
