package stringvalues

/** Named string values, read as their entries (each name with its list of values). */
interface ValuesMap {
    fun entries(): Set<*>
}
