package http

/** One HTTP header: its name and value. */
data class Header(val name: String, val value: String)
