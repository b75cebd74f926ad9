/*
 * Single-method callback that receives one log message string.
 */
package app.session;

public interface InfoLogger {
    void log(String message);
}
