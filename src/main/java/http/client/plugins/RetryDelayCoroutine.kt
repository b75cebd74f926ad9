/*
 * Suspends without blocking for delayMillis; zero or negative return at once.
 */
package http.client.plugins

import kotlinx.coroutines.delay as awaitDelay

internal suspend fun retryDelay(delayMillis: Long) {
    awaitDelay(delayMillis)
}
