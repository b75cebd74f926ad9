/*
 * Single-method contract for anything that reports a String name.
 */
package app.config4;

public interface NamedValue {
    String getName();
}
