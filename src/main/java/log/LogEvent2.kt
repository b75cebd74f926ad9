/*
 * Holds one log record, made of a name, a message, timestamp text and a level, and compares
 * records by value over all four fields.
 */
package log

import analytics.event.LogLevel2

/**
 * Log event with the time it was created.
 */
class LogEvent2(
    val name: String,
    val message: String,
    val timestamp: String,
    val logLevel : LogLevel2,

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogEvent2) return false
        if (name != other.name) return false
        if (message != other.message) return false
        // Timestamps compare as text, so the same instant written in two different formats counts
        // as different.
        if (timestamp != other.timestamp) return false
        if (logLevel != other.logLevel) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the four field hashes with factor 31, in the same order that equals checks them.
        var result = name.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + logLevel.hashCode()
        return result
    }

    override fun toString(): String {
        return "LogEvent(name=$name, message=$message, timestamp=$timestamp, logLevel=$logLevel)"
    }
}
