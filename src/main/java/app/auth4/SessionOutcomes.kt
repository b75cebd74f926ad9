package app.auth4

/**
 * Outcomes named by what went wrong. GetSessionCoroutine completes its listener with FAILED when
 * the session lookup threw; it carries no session.
 */
sealed class SessionOutcomes : SessionOutcome() {
    object FAILED : SessionOutcomes() {
        override fun toString(): String = "FAILED"
    }
}
