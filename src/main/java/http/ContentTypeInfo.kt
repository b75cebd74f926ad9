package http

/** A Content-Type header value's parameters (charset, boundary, ...), each a name and a value. */
interface ContentTypeInfo {
    val parameters: List<Parameter>

    class Parameter(val name: String, val value: String)
}
