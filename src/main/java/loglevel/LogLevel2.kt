package loglevel

/** The experiment client's log levels, from the most verbose up. */
enum class LogLevel2 {
    VERBOSE,
    DEBUG,
    ERROR,
}
