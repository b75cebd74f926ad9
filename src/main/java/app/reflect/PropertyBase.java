/*
 * Invocable property that adds const and lateinit flags and a getter descriptor.
 */
package app.reflect;

public interface PropertyBase extends Invocable {
    boolean isConst();

    boolean isLateinit();

    PropertyDescriptor getGetter();
}
