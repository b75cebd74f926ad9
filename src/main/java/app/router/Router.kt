package app.router

/**
 * A router of in-app paths to their handlers, registered on CoreIoC as the deep-link service
 * ("IBeltaNix"); [app.routing.PathRouter] is the one the wallet and the account hub register
 * their deep-link and page handlers with.
 */
interface Router {
    fun registerHandler(path: String, handler: Function1<*, *>)

    /** Registers [handler] for [path] (registerHandler), as the account coordinator names it. */
    fun register(path: String?, handler: Function1<*, *>) = registerHandler(path!!, handler)
}
