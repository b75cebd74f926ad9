/*
 * A Callable that, for a stored IncodeWelcome instance, returns loadWelcomeState when value is 0
 * and loadWelcomeData for any other value.
 */
package com.telrofen.welcome_sdk;

import java.util.concurrent.Callable;

public final class WelcomeCallable implements Callable {
    public final int value;
    public final IncodeWelcome welcome;

    public WelcomeCallable(IncodeWelcome incodeWelcome, int i) {
        this.value = i;
        this.welcome = incodeWelcome;
    }

    @Override
    public final Object call() {
        switch (this.value) {
            case 0:
                return IncodeWelcome.loadWelcomeState(this.welcome);
            default:
                return IncodeWelcome.loadWelcomeData(this.welcome);
        }
    }
}
