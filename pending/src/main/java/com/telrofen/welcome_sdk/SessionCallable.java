/*
 * A Callable that runs one of seven static IncodeWelcome session or welcome tasks for a stored
 * welcome instance and SessionConfig. The value chosen at construction fixes which task call()
 * runs, and call() returns that task's result.
 */
package com.telrofen.welcome_sdk;

import java.util.concurrent.Callable;

public final class SessionCallable implements Callable {
    /**
     * 0 to 5 select create, fetch, request, load, check-session and welcome-state in that order;
     * any other value runs fetchWelcomeDataTask.
     */
    public final int value;
    public final IncodeWelcome welcome;
    public final SessionConfig sessionConfig;

    public SessionCallable(IncodeWelcome welcome, SessionConfig sessionConfig, int value) {
        this.value = value;
        this.welcome = welcome;
        this.sessionConfig = sessionConfig;
    }

    /**
     * Sets the same three fields as the other constructor with the first two parameters swapped,
     * so either argument order builds an identical object.
     */
    public SessionCallable(SessionConfig sessionConfig, IncodeWelcome welcome, int value) {
        this.value = value;
        this.sessionConfig = sessionConfig;
        this.welcome = welcome;
    }

    @Override
    public final Object call() {
        switch (this.value) {
            case 0:
                return IncodeWelcome.createFlowSessionTask(this.welcome, this.sessionConfig);
            case 1:
                return IncodeWelcome.fetchFlowSessionTask(this.welcome, this.sessionConfig);
            case 2:
                return IncodeWelcome.requestFlowSessionTask(this.welcome, this.sessionConfig);
            case 3:
                return IncodeWelcome.loadFlowSessionTask(this.welcome, this.sessionConfig);
            case 4:
                return IncodeWelcome.checkSessionTask(this.welcome, this.sessionConfig);
            case 5:
                return IncodeWelcome.fetchWelcomeStateTask(this.welcome, this.sessionConfig);
            default:
                return IncodeWelcome.fetchWelcomeDataTask(this.welcome, this.sessionConfig);
        }
    }
}
