package account.login

import app.session.LocalSessionStore

/**
 * Hands out the local session store when it is needed (SessionTokenRefresher is built with
 * `{ localSessionStore.get() }`, the store itself depending on the refresher).
 */
typealias GetLocalSessionStore = () -> LocalSessionStore
