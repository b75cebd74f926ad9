/*
 * Function descriptor that can also be called as a two-argument Function2.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends ExtendedFunction, Function2 {
}
