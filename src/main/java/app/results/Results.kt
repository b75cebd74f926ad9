package app.results

import app.messaging.ActionDispatcher
import app.messaging.BatchItemFactory
import app.messaging.ConnectionManager
import app.messaging.ImageWrapper
import app.messaging.ResultListener

/**
 * The tag batch of [manager] (its primaryListener): a tag the app sets is queued and, with
 * batching off (any mode but 1), sent at once; with batching on (mode 1) the send waits for more
 * tags. At most [storeLimit] tags are kept.
 */
fun createPrimaryListener(manager: ConnectionManager, batchingMode: Int, storeLimit: Int): ResultListener =
    ActionDispatcher(ImageWrapper(storeLimit), BatchItemFactory(manager, 0), batchingMode != 1, 0)

/**
 * The impression batch of [manager] (its secondaryListener): impressions are only queued, and go
 * out when an activity stops or the app goes to the background, at once with batching off (any
 * mode but 1) or after a wait with batching on. At most [storeLimit] impressions are kept.
 */
fun createSecondaryListener(manager: ConnectionManager, batchingMode: Int, storeLimit: Int): ResultListener =
    ActionDispatcher(ImageWrapper(storeLimit), BatchItemFactory(manager, 1), batchingMode != 1, 1)
