package app.account

/**
 * The account's settings as IAccount.requestProveHint gives them: [flags] holds one entry per
 * product key ("sb", "casino", "racing", "dfs"); GetUserUseCase reads the current product's entry
 * as the VIP flag. [displayName] is the name the account is shown under (app.screens'
 * ResultStateLoader): the user's username.
 */
data class AccountSettings(val flags: Map<String, Any?>?, val displayName: String? = null)
