package wrappers

/** A string held as a value (ComposeUtils.wrapString). */
data class WrappedString(val value: String)
