package account.login

import app.accountflow.AccountLogger

/**
 * Logs the steps of the account sessions (requests, refresh and expiry timers, stores, deletes,
 * network errors) through the account library's log event use case. [logType] is one of "info",
 * "warn", "error", "trace", "critical"; anything else is logged at debug level.
 */
class SessionLogger internal constructor(private val logEventUseCase: AccountLogger) {

    fun logSessionEvent(logType: String, message: String) {
        logEventUseCase.log(data = message, level = logType)
    }

    fun log(logType: String, message: String) = logSessionEvent(logType, message)

    operator fun invoke(logType: String, message: String) = logSessionEvent(logType, message)
}
