package account.login

/**
 * The holder of the session state, as SessionManager keeps it (sessionStateHolder). Nothing in the
 * project sets it or reads a member of it.
 */
class SessionStateHolder
