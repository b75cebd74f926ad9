package app.garririo

import cache.CacheReader
import cache.CacheWriter
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's cache, kept in memory for the life of the process. One instance is both the reader
 * and the writer, so a read sees every earlier write.
 */
class MemoryCache : CacheReader, CacheWriter {

    private val entries = ConcurrentHashMap<String, String>()

    override fun read(key: String): String? = entries[key]

    override fun write(key: String, value: String?) {
        if (value == null) entries.remove(key) else entries[key] = value
    }
}
