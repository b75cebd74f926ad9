/*
 * Carries either the fetched config text or the failure.
 */
package app.config6

data class RemoteConfigResult(
    val config: String? = null,
    val error: Throwable? = null
)
