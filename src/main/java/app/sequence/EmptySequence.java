/*
 * Shared empty sequence. Iterating yields nothing through EmptyIterator, and asking for any index
 * returns this same empty sequence instead of throwing.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.EmptyIterator;

public final class EmptySequence implements Sequence, IndexedSequence {

    @NotNull
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public Sequence getElementAt(int index) {
        return EMPTY;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
