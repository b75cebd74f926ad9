/*
 * Takes a filter, a message and a crash kind, and returns a boolean outcome.
 */
package app.errors2;

public interface ThrowableHandler {
  boolean handle(ResultFilter rf, Object message, CrashType crashType);
}
