package app.alrador

import ioc.CoreIoC

/**
 * Formats how long a session has run (IndexedConsumer kind 21 is its (Session) -> String body: the
 * time since the session's creation, corrected by the account's server-time offset, as "hh:mm:ss",
 * or a day count from 24 hours on). [ioc] is where that body resolves the account and the context.
 */
class SessionTimeFormatter(val ioc: CoreIoC)
