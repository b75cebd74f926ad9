/*
 * Holds one log entry's name, optional message and timestamp.
 */
package app.coroutines

data class DebugEvent(
    val name: String,
    val message: String?,
    val timestamp: String,
)
