/*
 * Function descriptor that can also be called as a one-argument Function1.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface UnaryGetter extends ExtendedFunction, Function1 {
}
