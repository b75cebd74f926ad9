/*
 * Nullary property accessor whose descriptor is narrowed to a UnaryGetter.
 */
package app.reflect;

public interface UnaryGetterProvider extends NullaryPropertyAccessor, PropertyGetterProvider {
    UnaryGetter getDescriptor();
}
