package app.ui2

/**
 * Shown by BottomActionBar as the customer-support button; the tap calls onClick.
 */
data class CustomerSupportItem(val onClick: () -> Unit) : BottomAction
