package app.work

/**
 * A unit of work that is marked finished once the thing it waited for has completed
 * (IndexedConsumer kind 9).
 */
interface WorkItem {
    fun finish()
}
