package app.session

/**
 * Work kept per product key that can be stopped for one product (LocalSessionStore,
 * RemoteSessionStore and the use cases RemoteSessionStore tracks per product).
 */
interface Cancellable {
    fun cancel(productKey: String)
}
