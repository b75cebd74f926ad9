/*
 * Wraps the items iterator of either a ResponseHandler (kind 0) or a ConfigSource (kind 1). On
 * each next it passes the element through that source's transform. remove is refused for kind 0
 * but forwarded for kind 1, so a ConfigSource's items can change through this iterator.
 */
package app.sequence;

import markers.MappedMarker;
import settings.ConfigSource;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** Iterator that maps each item of its source through the source's transform. */
public final class ReadOnlyIterator implements Iterator, MappedMarker {
    public final Object source;
    public final int kind;
    public final Iterator iterator;

    public ReadOnlyIterator(ResponseHandler source) {
        this.kind = 0;
        this.source = source;
        this.iterator = source.items.iterator();
    }

    public ReadOnlyIterator(ConfigSource source) {
        this.kind = 1;
        this.source = source;
        this.iterator = source.items.iterator();
    }

    @Override
    public boolean hasNext() {
        // Both kinds delegate the same way; the switch only mirrors the shape of next and remove.
        switch (kind) {
            case 0:
                return iterator.hasNext();
            default:
                return iterator.hasNext();
        }
    }

    @Override
    public Object next() {
        switch (kind) {
            case 0:
                return ((ResponseHandler) source).transform.invoke(iterator.next());
            default:
                return ((Function1) ((ConfigSource) source).transform).invoke(iterator.next());
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                // For kind 1 this removes, from the ConfigSource's items, the element the last
                // next returned, subject to that iterator's own remove support.
                iterator.remove();
                break;
        }
    }
}
