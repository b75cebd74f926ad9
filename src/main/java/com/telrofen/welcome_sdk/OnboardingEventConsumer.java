package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;

/**
 * The Rx callback of the onboarding's events that the merged adapter Function1Action runs
 * (variant 0): it hands the event to the wrapped function.
 */
public final class OnboardingEventConsumer {

    public static void invokeOn(Object value, Function1 function) {
        function.invoke(value);
    }
}
