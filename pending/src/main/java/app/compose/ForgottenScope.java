/*
 * Holds one coroutine scope, fixed at construction, and responds to remember-lifecycle callbacks
 * by launching work into that scope through CoroutineHelpersKt.launchInScope.
 */
package app.compose;

import app.theme.CoroutineHelpersKt;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

/**
 * Forgetting and abandoning run the same ScopeCancelAction in the scope; remembering does nothing.
 */
public final class ForgottenScope implements RememberCallbacks {
    @NotNull
    private final CoroutineScope scope;

    public ForgottenScope(CoroutineScope scope) {
        this.scope = scope;
    }

    public final CoroutineScope getScope() {
        return this.scope;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        // Each call builds a fresh ScopeCancelAction instead of sharing one instance between
        // callbacks.
        CoroutineHelpersKt.launchInScope(this.scope, new ScopeCancelAction());
    }

    @Override
    public void onAbandoned() {
        CoroutineHelpersKt.launchInScope(this.scope, new ScopeCancelAction());
    }
}
