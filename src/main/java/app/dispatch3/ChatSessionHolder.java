package app.dispatch3;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Holds what a callback chosen by kind needs. Kind 14: the Deferred of a user attribute update
 * (target) and the attribute's key (extra); the update's response handler completes the Deferred
 * when the server accepts the update and fails it otherwise.
 */
public final class ChatSessionHolder {

    public final int kind;
    public final Object target;
    public final Object extra;

    public ChatSessionHolder(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public void complete() {
        if (kind == 14) {
            ((CompletableDeferred<Unit>) target).complete(Unit.INSTANCE);
        }
    }

    public void fail(String message) {
        if (kind == 14) {
            ((CompletableDeferred<Unit>) target).completeExceptionally(
                    new IllegalStateException("Could not set " + extra + ": " + message));
        }
    }
}
