package http

/**
 * The headers of an [HttpResponse], keyed by name in the order they were first added; iterating
 * gives each [Header] once.
 */
open class HeaderMap : Iterable<Header> {
    val entries: MutableMap<String, Header> = LinkedHashMap()

    override fun iterator(): Iterator<Header> = entries.values.iterator()
}
