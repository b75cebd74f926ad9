/*
 * Lists the three crash kinds that ResultFilter and ThrowableHandler receive with each event.
 */
package app.errors2;

public enum CrashType {
    DEFAULT,
    CRASH,
    TELEMETRY,
}
