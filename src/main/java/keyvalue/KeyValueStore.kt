package keyvalue

/**
 * A store of small values kept across app starts.
 */
interface KeyValueStore
