/*
 * A Function1 that accepts a Throwable, discards it and always returns Unit; INSTANCE is the
 * shared singleton.
 */
package app.valvolix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreErrorHandler implements Function1 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    @Override
    public final Object invoke(Object error) {
        // An argument that is not a Throwable fails this cast with ClassCastException.
        Throwable e = (Throwable) error;
        return Unit.INSTANCE;
    }
}
