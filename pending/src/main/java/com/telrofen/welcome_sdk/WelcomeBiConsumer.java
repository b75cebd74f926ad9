package com.telrofen.welcome_sdk;

import He.C_2;

import com.telrofen.welcome_sdk.listeners.BiConsumer;

import kotlin.Pair;

/**
 * Each instance serves one role: accept needs a BiConsumer and an IncodeWelcome stored, and
 * subscribe needs a Pair and a DelayedOnboardingManager.
 */
public final class WelcomeBiConsumer implements BiConsumer, He.E_2 {
    public final Object first;
    public final Object second;

    public WelcomeBiConsumer(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        IncodeWelcome.notifyConsumer((BiConsumer) this.first, (IncodeWelcome) this.second, obj, obj2);
    }

    @Override
    public void subscribe(C_2 emitter) {
        DelayedOnboardingManager.startOnboardingSession((Pair) this.first, (DelayedOnboardingManager) this.second, (Ve.a_2) emitter);
    }
}
