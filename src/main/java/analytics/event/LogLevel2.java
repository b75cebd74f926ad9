/*
 * Lists six severities from TRACE to CRITICAL, and ordinal() follows this order.
 */
package analytics.event;

public enum LogLevel2 {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    CRITICAL
}
