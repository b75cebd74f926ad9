/*
 * Checks a deeplink host against one configured host and logs each rejection through the logger.
 * The logger is cast to DeeplinkLogger, so another logger type throws ClassCastException.
 */
package app.webview.plugins2

import app.consent.ConsentManager
import app.datadog.DeeplinkLogger
import app.datadog.Logger2
import java.util.Locale

/**
 * Allows a deeplink host only when it matches [allowedDeeplinkHost], ignoring case.
 * Logs a warning for every blocked host.
 */
public class DeeplinkHostGuard(
        private val allowedDeeplinkHost: String,
        val logger: Logger2
) : ConsentManager {

    public fun isAllowedHost(
            host: String?
    ): Boolean =
            when {
                // A null, empty or whitespace-only host is rejected before any comparison.
                host.isNullOrBlank() -> {
                    (logger as DeeplinkLogger).logWarning("Empty host blocked")
                    false
                }
                else -> {
                    // Both sides are lowercased with Locale.ROOT, so "Example.COM" matches
                    // "example.com" regardless of the device locale.
                    val normalized =
                            host.lowercase(Locale.ROOT) == allowedDeeplinkHost.lowercase(Locale.ROOT)

                    if (!normalized) {
                        (logger as DeeplinkLogger).logWarning("Invalid host blocked: ${host.lowercase(Locale.ROOT)}")
                    }

                    normalized
                }
            }

    public companion object
}
