package app.session;

import app.auth4.RefreshableSession;

/**
 * A single-method callback that receives the session together with a text message, so a lambda can
 * implement it.
 */
public interface SessionUpdateListener {
    void onSessionUpdate(RefreshableSession refreshableSession, String message);
}
