package account.hub

/**
 * State of the account hub's footer (icon and body text); [IconLoaded] is the loaded state.
 */
interface IconState
