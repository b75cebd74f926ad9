/*
 * Marker subtype of FunctionDescriptor, returned as PropertyBase's getter type.
 */
package app.reflect;

public interface PropertyDescriptor extends FunctionDescriptor {
}
