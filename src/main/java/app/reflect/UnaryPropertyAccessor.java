/*
 * One-receiver property: get and getDelegate both take the receiver object.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface UnaryPropertyAccessor extends PropertyBase, Function1 {
    Object get(Object obj);

    Object getDelegate(Object obj);

    UnarySetter getGetter();
}
