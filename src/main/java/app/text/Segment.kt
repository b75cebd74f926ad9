package app.text

/** One trimmed piece of a text and the type it was split out as. */
data class Segment(val text: String, val type: String)
