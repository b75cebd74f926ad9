package com.telrofen.welcome_sdk;

public final class SessionResultMapper implements Le.n_2 {
    public final SessionConfig sessionConfig;
    public final IncodeWelcome welcome;

    public SessionResultMapper(IncodeWelcome welcome, SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
        this.welcome = welcome;
    }

    /**
     * Arguments reach createSessionFlow as config, then welcome, then the incoming value, which is
     * not the constructor order.
     */
    @Override
    public final Object apply(Object obj) {
        return IncodeWelcome.createSessionFlow(this.sessionConfig, this.welcome, obj);
    }
}
