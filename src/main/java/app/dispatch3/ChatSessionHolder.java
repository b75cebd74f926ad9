package app.dispatch3;

import app.garlatia.ChatManager;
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

    /** The live chat's session id once the chat SDK reports it (SessionInfoListenerImpl sets it). */
    public String sessionId;

    public ChatSessionHolder(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /** A live chat's holder: its manager (target), and the session id set later. */
    public ChatSessionHolder(ChatManager chatManager) {
        this(-1, chatManager, null);
    }

    /**
     * A camera's holder (CameraInfo2 builds one for its stream configurations): the camera id
     * (target).
     */
    public ChatSessionHolder(String cameraId) {
        this(-1, cameraId, null);
    }

    public ChatManager getChatManager() {
        return (ChatManager) target;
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
