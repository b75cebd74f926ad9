package events

/**
 * Sent into an account's session flow (CoreController's map, keyed by app domain) when the account
 * hub has ended, so that what shows that account reloads it.
 */
data object AccountRefreshEvent
