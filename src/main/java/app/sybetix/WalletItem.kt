/*
 * A wallet row with a label, a list of balance types and two display flags.
 */
package app.sybetix

data class WalletItem(
  val id: String,
  val label: String,
  val showBalanceIfZero: Boolean,
  val balanceTypes: ArrayList<String>,
  val isNested: Boolean
)
