package app.appset

/**
 * Waits for the app set id: the id of the AppSetIdInfo that the Play services client returns is
 * handed to [complete] (IndexedConsumer kind 25).
 */
interface AppSetIdResult {
    fun complete(id: String)
}
