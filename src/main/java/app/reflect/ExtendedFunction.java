/*
 * Marker subtype of FunctionDescriptor that declares no members of its own.
 */
package app.reflect;

public interface ExtendedFunction extends FunctionDescriptor {
}
