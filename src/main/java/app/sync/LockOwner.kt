package app.sync

/**
 * The owner that takes a lock. IndexedConsumer's (worker, owner) constructor accepts one but
 * ignores it: kind 11 always unlocks the worker with a null owner.
 */
interface LockOwner
