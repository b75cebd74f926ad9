package app.account.destination

/** Where AccountCoordinator.startAuthFlow leads: the login ("account/login" route). */
object LoginDestination

/** Where AccountCoordinator.startAuthFlow leads: the sign-up ("account/join" route). */
object JoinDestination
