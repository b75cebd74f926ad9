package app.account

/**
 * The account's settings as IAccount.requestProveHint gives them: [flags] holds one entry per
 * product key ("sb", "casino", "racing", "dfs"); GetUserUseCase reads the current product's entry
 * as the VIP flag.
 */
data class AccountSettings(val flags: Map<String, Any?>?)
