package duration

import app.auth4.RefreshableSession

/**
 * The time since [RefreshableSession.serverCreated] as hours, minutes and seconds ("01:02:03"); the
 * account hub passes app.prirovo.usecase.CalculateSessionTimeUseCase's invoke.
 */
fun interface GetFormattedSessionDuration {
    operator fun invoke(session: RefreshableSession): String
}
