/*
 * Property descriptor that can also be invoked as a Function2.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface BinarySetter extends PropertyDescriptor, Function2 {
}
