/*
 * Holds two objects whose meaning depends on which interface is used. As a BiConsumer they are a
 * downstream BiConsumer and an IncodeWelcome, passed with the two values to notifyConsumer. As a
 * SingleOnSubscribe they are a Pair and a DelayedOnboardingManager that start an onboarding
 * session on the subscriber's emitter. Using an instance in the other role throws
 * ClassCastException, since the casts differ.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.telrofen.welcome_sdk.listeners.BiConsumer;

import kotlin.Pair;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class WelcomeBiConsumer implements BiConsumer, SingleOnSubscribe {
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
    public void subscribe(SingleEmitter emitter) {
        DelayedOnboardingManager.startOnboardingSession((Pair) this.first, (DelayedOnboardingManager) this.second, (SingleEmitter) emitter);
    }
}
