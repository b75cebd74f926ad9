/*
 * A sink for exceptions that event-bus code reports instead of throwing, such as the null
 * arguments rejected by NullSafeEventBus.
 */
package app.eventbus;

public interface EventExceptionHandler {
    void handle(Exception exception);
}
