package cache

/** Reads the app's in-memory cache ([app.garririo.MemoryCache] is the one Koin gives). */
interface CacheReader {
    /** The value stored under [key], or null when there is none. */
    fun read(key: String): String?
}
