package versioning

/** Gives a version name. */
interface Versioned {
    fun getVersion(): String
}
