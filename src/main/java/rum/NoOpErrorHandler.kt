package rum

import app.frustration.FrustrationListener

// Default callback that does nothing; compared by identity to detect that no handler was set.
internal object NoOpErrorHandler {
    /**
     * RumErrorReporter logs a warning while its errorHandler still equals this.
     */
    internal val NO_OP: (FrustrationListener) -> Unit = {}
}
