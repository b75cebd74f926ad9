package app.router

/**
 * A router of in-app paths to their handlers; [app.routing.PathRouter] is the one the wallet
 * registers its deep-link and page handlers with. Callers use no members of it.
 */
interface Router
