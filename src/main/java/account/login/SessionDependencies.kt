package account.login

/**
 * What triggers a session request, as SessionManager holds it (sessionTrigger). Nothing in the
 * project sets it or reads a member of it.
 */
class SessionDependencies
