/*
 * Runnable that calls IncodeWelcome.resetState when run and holds no state of its own.
 */
package com.telrofen.welcome_sdk;

public final class WelcomeInitTask implements Runnable {
    @Override
    public final void run() {
        IncodeWelcome.resetState();
    }
}
