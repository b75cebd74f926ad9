/*
 * Function that always throws IndexOutOfBoundsException for the index captured at construction;
 * with index 3 the message ends "at index 3.". Its argument is cast and unboxed first, so a
 * non-Integer throws ClassCastException instead.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;

import text.ModuleExtensions;

/** Thrower that throws an IndexOutOfBoundsException. */
public final class IndexOutOfBoundsThrower implements Function1 {
    public final int index;

    public IndexOutOfBoundsThrower(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object ignored) {
        ((Integer) ignored).intValue();
        throw new IndexOutOfBoundsException(ModuleExtensions.concat("Sequence doesn't contain element at index ", this.index, '.'));
    }
}
