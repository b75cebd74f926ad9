package http

/** One HTTP header: its name and value. */
internal data class Header(val name: String, val value: String)
