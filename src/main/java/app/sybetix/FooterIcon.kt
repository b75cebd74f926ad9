/*
 * A footer icon with an accessibility label, a UrlTarget and a modal title.
 */
package app.sybetix

data class FooterIcon(
  val id: String,
  val accessibilityLabel: String,
  val targetUrl: UrlTarget,
  val modalTitle: String
)
