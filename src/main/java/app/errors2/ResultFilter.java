/*
 * Decides, for one raw event and crash kind, whether the event is accepted.
 */
package app.errors2;

public interface ResultFilter {
  boolean accept(RawEvent event, CrashType crashType);
}
