/*
 * Two log levels, INFO and ERROR.
 */
package logging;

public enum LogLevel2 {
    INFO,
    ERROR
}
