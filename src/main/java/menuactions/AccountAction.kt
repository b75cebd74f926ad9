package menuactions

/** A menu action on the account itself: [LogoutAction] or [LoginAction]. */
sealed interface AccountAction : MenuAction

/** Logs the user out of the account (and tracks "Logout Clicked"). */
data object LogoutAction : AccountAction

/** Starts the login for the current app domain. */
data object LoginAction : AccountAction
