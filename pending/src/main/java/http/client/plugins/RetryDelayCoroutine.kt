package http.client.plugins

import app.theme.awaitDelay

/**
 * Suspends for delayMillis through awaitDelay and adds nothing of its own.
 */
internal suspend fun retryDelay(delayMillis: Long) {
    awaitDelay(delayMillis)
}
