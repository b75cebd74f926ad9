package core

/** A request that waits to be submitted. */
interface PendingRequest {
    fun submit()
}
