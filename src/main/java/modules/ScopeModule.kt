package modules

/**
 * The module of the coroutine scopes of the session manager's component (SwitchFactory kind 6):
 * its bindings 15, 16 and 17 give the primary, the I/O and the background scope.
 */
class ScopeModule
