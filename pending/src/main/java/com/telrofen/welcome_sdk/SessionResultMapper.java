/*
 * RxJava Function that turns each emitted item into the result of IncodeWelcome.createSessionFlow,
 * using the stored config and welcome instance. The constructor takes welcome first, while the
 * call passes sessionConfig first.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.rxjava3.functions.Function;

public final class SessionResultMapper implements Function {
    public final SessionConfig sessionConfig;
    public final IncodeWelcome welcome;

    public SessionResultMapper(IncodeWelcome welcome, SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
        this.welcome = welcome;
    }

    @Override
    public final Object apply(Object obj) {
        return IncodeWelcome.createSessionFlow(this.sessionConfig, this.welcome, obj);
    }
}
