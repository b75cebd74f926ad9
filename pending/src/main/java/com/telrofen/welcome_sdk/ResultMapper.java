/*
 * An RxJava Function whose value picks the mapping: 0 casts the input to Throwable and applies
 * mapError, and any other value passes it to mapResult.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.rxjava3.functions.Function;

public final class ResultMapper implements Function {
    public final int value;

    public ResultMapper(int value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.value) {
            case 0:
                return IncodeWelcome.mapError((Throwable) obj);
            default:
                return IncodeWelcome.mapResult(obj);
        }
    }
}
