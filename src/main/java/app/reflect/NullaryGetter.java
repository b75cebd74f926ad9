/*
 * Property descriptor that can also be invoked as a no-argument Function0.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface NullaryGetter extends PropertyDescriptor, Function0 {
}
