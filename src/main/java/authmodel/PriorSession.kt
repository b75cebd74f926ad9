package authmodel

/**
 * The user's previous session, as IAccount.getPriorSession gives it: [timestamp] is when it took
 * place, in UTC as "yyyy-MM-dd'T'HH:mm:ss'Z'" (AccountMenuViewModel parses it so).
 */
data class PriorSession(val timestamp: String)
