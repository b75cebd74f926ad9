/*
 * Mutable per-flow status; the volatile fields make writes visible across threads, including the
 * cancelled flag checked in AuthFlow.transitionTo.
 */
package app.auth2;

import app.core.AuthMode;

import java.util.LinkedList;

public final class AuthState {
    public volatile String failureReason;
    public volatile int state;
    public volatile boolean cancelled;
    public final LinkedList<Object> pending = new LinkedList<>();
    public String detail;
    public AuthMode mode = AuthMode.DEFAULT;
}
