package valuesapi

/** Builds a set of named string values (URL parameters): each name takes one or more values. */
interface ValuesBuilder {
    fun appendAll(name: String, values: Iterable<String>)
}
