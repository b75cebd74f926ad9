/*
 * Property descriptor that can also be invoked as a Function1.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface UnarySetter extends PropertyDescriptor, Function1 {
}
