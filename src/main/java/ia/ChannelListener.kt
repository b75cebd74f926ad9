package ia

/**
 * What the account hub's controller (account.hub.ui.CoreController) declares itself as. It has no
 * members: the controller, its only implementer, overrides nothing.
 */
interface ChannelListener
