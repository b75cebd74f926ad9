/*
 * A UrlTarget variant that wraps a single path string.
 */
package app.sybetix

data class Path(
  val path: String
) : UrlTarget
