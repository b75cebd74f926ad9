package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;

/**
 * The onboarding's stages. Its static bodies are the stages' Rx callbacks that the merged adapter
 * Function1Handler runs (variants 7 and after): each hands the value to the wrapped function.
 */
public final class WelcomeStages {

    public static void acceptStage(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void acceptStageResult(Object value, Function1 function) {
        function.invoke(value);
    }
}
