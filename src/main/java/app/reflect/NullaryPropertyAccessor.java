/*
 * Zero-argument property: get reads its value, and getGetter narrows to NullaryGetter.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface NullaryPropertyAccessor extends PropertyBase, Function0 {
    NullaryGetter getGetter();

    Object get();
}
