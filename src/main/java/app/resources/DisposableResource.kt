package app.resources

/**
 * A resource that is disposed when its owner is done with it (IndexedConsumer kind 10).
 */
interface DisposableResource {
    fun dispose()
}
