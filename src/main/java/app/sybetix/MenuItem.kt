/*
 * A menu entry with an action, an optional PreAlert, an order value and optional nestedItems,
 * which are further MenuItems, so menus can nest to any depth.
 */
package app.sybetix

data class MenuItem(
  val id: String,
  val action: BalanceDetailsAction,
  val preAlert: PreAlert?,
  val label: String,
  val order: Int,
  val leadingIcon: String?,
  val trailingIcon: String?,
  val nestedItems: List<MenuItem>?,
  val tint: String?,
  val eventName: String?,
  val isVipItem: Boolean,
  val bonusesOperand: String?
)
