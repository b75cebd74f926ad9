package app.session;

import app.auth4.RefreshableSession;

/**
 * A single-method callback that receives the session together with a text message, so a lambda can
 * implement it.
 */
public interface SessionUpdateListener extends SessionDeleter {
    void onSessionUpdate(RefreshableSession refreshableSession, String message);

    /** The stores' name for it (RemoteSessionStore's delete-session use case is one of these). */
    @Override
    default void deleteSession(RefreshableSession session, String productKey) {
        onSessionUpdate(session, productKey);
    }
}
