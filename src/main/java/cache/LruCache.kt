/*
 * Keeps entries in a LinkedHashMap with access order on, so reads and writes move a key last and
 * entries iterate from least to most recently used.
 */
package cache

class LruCache(initialCapacity: Int = 16, loadFactor: Float = 0.75f) {
    private val map = LinkedHashMap<Any, Any>(initialCapacity, loadFactor, true)
    fun get(key: Any) = map[key]
    fun put(key: Any, value: Any) = map.put(key, value)
    fun remove(key: Any) = map.remove(key)
    val entries get() = map.entries
    val isEmpty get() = map.isEmpty()
}
