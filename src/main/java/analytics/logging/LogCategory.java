/*
 * Six log categories, ranging from DEBUG and ERROR to METRIC.
 */
package analytics.logging;

public enum LogCategory {
    DEBUG,
    ERROR,
    CONFIGURATION,
    INTERCEPTOR_SETUP,
    API_USAGE,
    METRIC;
}
