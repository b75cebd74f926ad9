/*
 * Pairs a button label with the BalanceDetailsAction it triggers.
 */
package app.sybetix

data class BalanceDetailsCta(
  val label: String,
  val action: BalanceDetailsAction
)
