/*
 * A sequence that can also hand back a sequence for a given element index.
 */
package app.sequence;

import kotlin.sequences.Sequence;

public interface IndexedSequence extends Sequence {
    Sequence getElementAt(int index);
}
