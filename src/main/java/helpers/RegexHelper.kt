package helpers

/**
 * Matches URLs against block lists for the URL blocking use case. A pattern is a [Regex] (a web
 * view config's urlBlockList) or the text of a regular expression (a plug-in's urlBlockList, e.g.
 * "mailto:.+"), and must match the whole URL.
 */
class RegexHelper {
    fun matches(url: String, patterns: List<Any>): Boolean =
        patterns.any { pattern -> (pattern as? Regex ?: Regex(pattern.toString())).matches(url) }
}
