package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the state of delayed onboarding (onboardings stored offline and synced later). One
 * instance serves the SDK: create() makes it for the SDK's module, getInstance() returns it.
 * The static bodies are the handler's Rx callbacks that the merged adapters (Function1Handler,
 * FunctionConsumer, Function1Mapper) run: each hands the value to the wrapped function.
 */
public final class DelayedOnboardingHandler {

    private static DelayedOnboardingHandler instance;

    /** The session and flow of the onboarding under way, kept for storing it offline. */
    private SessionConfig sessionConfig;
    private FlowConfig flowConfig;

    private DelayedOnboardingHandler() {
    }

    public static DelayedOnboardingHandler create() {
        instance = new DelayedOnboardingHandler();
        return instance;
    }

    public static DelayedOnboardingHandler getInstance() {
        return instance;
    }

    /** Keeps the session and flow of the onboarding that is about to run its modules. */
    public void setConfigs(SessionConfig sessionConfig, FlowConfig flowConfig) {
        this.sessionConfig = sessionConfig;
        this.flowConfig = flowConfig;
    }

    public static void consumeUpdate(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void consumeResponse(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void handleItem(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void handleBatch(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void handleStatus(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void handleRecord(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void handleEntry(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void consumeValue(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void consumeResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void consumeEvent(Object value, Function1 function) {
        function.invoke(value);
    }

    public static Object mapItem(Object value, Function1 function) {
        return function.invoke(value);
    }

    public static Object mapRecord(Object value, Function1 function) {
        return function.invoke(value);
    }
}
