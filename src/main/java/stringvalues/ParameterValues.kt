package stringvalues

/**
 * URL parameters given in plain text: appendAll takes a name and its values, entries reads them
 * back (DynamicRangeSpec kind 20 encodes them into an EncodedParametersBuilder).
 */
interface ParameterValues {
    fun appendAll(name: String, values: Iterable<String>)

    fun entries(): Set<*>
}
