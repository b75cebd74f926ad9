/*
 * Iterable map of named parameters, yielded as key-value pairs.
 */
package ui.content

data class Parameters(
    private val entries: Map<String, Any?>
) : Iterable<Pair<String, Any?>> {
    /**
     * One shared empty instance.
     */
    companion object { val EMPTY = Parameters(emptyMap()) }
    /**
     * Each call copies the entries into a new pair list, in the map's iteration order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Pair<String, Any?>> =
        entries.map { (k, v) -> k to v as Any? }.iterator()
}
