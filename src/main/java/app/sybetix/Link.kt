/*
 * A BalanceDetailsAction that carries a URL, an optional label and two behavior flags.
 */
package app.sybetix

data class Link(
  val url: String,
  val label: String?,
  val openExternal: Boolean,
  val refreshUponCompletion: Boolean
) : BalanceDetailsAction
