/*
 * Footer content made of an id and text, plus an optional FooterIcon.
 */
package app.sybetix

data class Footer(
  val id: String,
  val text: String,
  val icon: FooterIcon?
)
