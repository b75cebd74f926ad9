package library

/**
 * The binding module of the session manager's component (SwitchFactory kind 6): the factories built
 * with it (the crypto store, the interceptors and the modal session controller) take their parts
 * from their providers, so it has no members.
 */
class BindingModule
