/*
 * Unary property accessor whose descriptor is narrowed to a BinaryFunction.
 */
package app.reflect;

public interface BinaryPropertyAccessor extends UnaryPropertyAccessor, PropertyGetterProvider {
    BinaryFunction getDescriptor();
}
