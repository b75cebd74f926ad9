/*
 * A BalanceDetailsAction variant that carries only a page identifier string.
 */
package app.sybetix

data class Delegated(
  val pageId: String
) : BalanceDetailsAction
