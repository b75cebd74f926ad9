package account.login

import app.date.DateFormatter
import java.time.LocalDateTime

/**
 * now is not kept as a property. By default it reads the system clock.
 */
class SessionTrackerFactory(val dateFormatter: DateFormatter, now: () -> LocalDateTime = { LocalDateTime.now() }, val logSessionEventUseCase: SessionLogger) {
    /** How the web view graph builds it (ProviderFactory2 kind 2): on the system clock. */
    constructor(dateFormatter: DateFormatter, logSessionEventUseCase: SessionLogger) :
        this(dateFormatter, { LocalDateTime.now() }, logSessionEventUseCase)
}
