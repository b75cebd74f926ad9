/*
 * Abstract base declaring emit, which takes a value and a ContinuationFunction, and fold over an
 * iterator; the int constructor ignores its argument.
 */
package app.sequence;

import androidx.core.view.b0_2;

import coroutines.ContinuationFunction;

import java.util.Iterator;

public abstract class IteratorAdapter {
    public IteratorAdapter() {}

    public abstract void emit(Object value, ContinuationFunction block);
    public abstract Object fold(Iterator iterator, b0_2 emitter);

    public IteratorAdapter(int i) {}
}
