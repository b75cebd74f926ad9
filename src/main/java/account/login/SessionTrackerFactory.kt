package account.login

import app.date.DateFormatter
import java.time.LocalDateTime

/**
 * now is not kept as a property. By default it reads the system clock.
 */
class SessionTrackerFactory(val dateFormatter: DateFormatter, now: () -> LocalDateTime = { LocalDateTime.now() }, val logSessionEventUseCase: SessionLogger)
