/*
 * Property that also exposes an ExtendedFunction descriptor through getDescriptor.
 */
package app.reflect;

public interface PropertyGetterProvider extends PropertyBase {
    ExtendedFunction getDescriptor();
}
