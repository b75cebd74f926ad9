package app.logging

/**
 * A multi-line frame-log entry as one block: the common indent of its lines is removed and the
 * blank first and last lines are dropped.
 */
fun formatLogMessage(message: String): String = message.trimIndent()
