package app.auth4

/**
 * Sealed, so a `when` over outcomes can be exhaustive within this module.
 */
sealed class SessionOutcome {
    /** The session of a SessionSuccess, null for every other outcome. */
    fun sessionOrNull(): RefreshableSession? = (this as? SessionSuccess)?.refreshableSession

    /** The same session as sessionOrNull(), as the session coroutines read it. */
    val session: RefreshableSession? get() = sessionOrNull()

    /** The session of a SessionSuccess; throws IllegalStateException for every other outcome. */
    fun requireSession(): RefreshableSession = sessionOrNull() ?: throw IllegalStateException("No session: $this")
}
