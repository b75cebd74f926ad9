package app.ui2

/**
 * Shown by BottomActionBar as the go-to-settings button; the tap calls onClick.
 */
data class GoToSettingsItem(val onClick: () -> Unit) : BottomAction
