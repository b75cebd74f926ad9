package cache

/** Writes the app's in-memory cache ([app.garririo.MemoryCache] is the one Koin gives). */
interface CacheWriter {
    /** Stores [value] under [key]; a null value removes the key. */
    fun write(key: String, value: String?)
}
