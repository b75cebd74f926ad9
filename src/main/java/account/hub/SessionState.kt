package account.hub

/**
 * State of the account hub's session section (last login and time in session); [LoadedSession]
 * is the loaded state.
 */
interface SessionState
