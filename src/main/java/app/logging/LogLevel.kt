package app.logging

/**
 * The level of a core web view log. DatadogLogger maps it by ordinal onto the Android priorities
 * (VERBOSE 2 to ASSERT 7), so the declaration order is the priority order.
 */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    ASSERT,
}
