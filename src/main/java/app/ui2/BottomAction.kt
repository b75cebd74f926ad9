package app.ui2

/**
 * The kind of button that a troubleshooter dialog shows above Dismiss: [TryAgain],
 * [CustomerSupportItem] or [GoToSettingsItem]. [TroubleshooterActions.BottomActionBar] shows the
 * matching button, whose tap calls the action's onClick.
 */
sealed interface BottomAction
