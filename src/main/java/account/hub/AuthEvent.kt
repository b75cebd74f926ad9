package account.hub

/**
 * State of the account hub's menu section; [MenuItemsLoaded] is the loaded state.
 */
interface AuthEvent
