package V7

/**
 * The options the account hub's launch coroutine passes with its session lookup
 * (InternalLogging.sessionAsync): the current session, as it stands.
 */
object SessionOptions
