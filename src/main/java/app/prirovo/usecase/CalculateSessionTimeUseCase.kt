package app.prirovo.usecase

import app.auth4.RefreshableSession
import ioc.CoreIoC
import java.util.Locale

/** The account hub's session time: how long ago the session was created on the server. */
class CalculateSessionTimeUseCase(private val coreIoC: CoreIoC) {
    /** The time since [RefreshableSession.serverCreated] as hours, minutes and seconds ("01:02:03"). */
    operator fun invoke(session: RefreshableSession): String {
        val created = session.serverCreated?.time ?: System.currentTimeMillis()
        val seconds = ((System.currentTimeMillis() - created) / 1000).coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
