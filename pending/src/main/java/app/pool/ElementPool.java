/*
 * Keeps a bounded pool in an ArrayDeque under a lock. release adds at the front and take removes
 * from the back, so the oldest element leaves first, and a full pool evicts one element before
 * adding. The other constructors fill the same four untyped fields with unrelated data, a header
 * map or a flow setup; release, take and isEmpty need pool to hold an ArrayDeque.
 */
package app.pool;

import android.text.TextUtils;

import app.adapters.ImageProxy;

import io.sentry.android.core.C_2;

import snapshot.SnapshotPrototype;
import snapshot.SnapshotSource;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public class ElementPool implements PoolReleasable {

    public int maxSize;
    public Object lock;
    public Object pool;
    public Object extra;

    /**
     * A non-null closeOnEviction makes release close evicted elements as ImageProxy.
     */
    public ElementPool(int maxSize, C_2 closeOnEviction) {
        this.lock = new Object();
        this.maxSize = maxSize;
        this.pool = new ArrayDeque<>(maxSize);
        this.extra = closeOnEviction;
    }

    /**
     * Create a new ElementPool from the provided SnapshotSource instance.
     * @param source the SnapshotSource used to initialize the values of this new pool
     */
    public static ElementPool fromSource(SnapshotSource source) {
        ElementPool result = new ElementPool();
        result.pool = SnapshotPrototype.EMPTY;
        result.lock = null;
        result.extra = null;
        result.maxSize = 0;
        result.pool = source.getPool();
        result.lock = source.getLock();
        result.extra = source.getExtra();
        result.maxSize = source.getMaxSize();
        return result;
    }

    @Override
    public void release(Object ele) throws Exception {
        Object toRemove = null;
        synchronized (lock) {
            // Example: with maxSize 2 and two elements held, a third release takes the oldest and
            // then adds the new one. maxSize must be at least 1; with 0, the first release calls
            // take on an empty deque, which throws NoSuchElementException. take re-enters the same
            // monitor, which Java allows.
            if (((ArrayDeque<Object>) pool).size() >= maxSize) {
                toRemove = take();
            }
            ((ArrayDeque<Object>) pool).addFirst(ele);
        }
        // The close runs after the lock is released, so it does not block other callers. Without
        // an eviction object, the evicted element is dropped without being closed.
        if ((C_2)extra != null && toRemove != null) {
            ((ImageProxy)toRemove).close();
        }
    }

    public Object take() {
        synchronized (lock) {
            // removeLast throws NoSuchElementException when the pool is empty.
            return ((ArrayDeque<Object>) pool).removeLast();
        }
    }

    public boolean isEmpty() {
        synchronized (lock) {
            return ((ArrayDeque<Object>) pool).isEmpty();
        }
    }

    /**
     * Here lock holds the comparer string and pool holds the cache string. Null header names are
     * dropped, names are lowercased, and value lists are joined, so Accept [a, b] becomes accept
     * "a, b". Names that differ only by case collapse, and the last one the loop reaches wins.
     */
    public ElementPool(int maxSize, String comparer, String cache, Map<String, List<String>> headers) {
        this.pool = cache;
        this.maxSize = maxSize;
        this.lock = comparer;
        Map<String, String> map = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> stringListEntry : headers.entrySet()) {
            if (stringListEntry.getKey() != null) {
                map.put((stringListEntry.getKey()).toLowerCase(), TextUtils.join(", ", stringListEntry.getValue()));
            }
        }
        // Wrapped as unmodifiable, so the header map cannot be altered through extra.
        this.extra = Collections.unmodifiableMap(map);
    }

    public ElementPool(int maxSize, CoroutineContext context, BufferOverflow onBufferOverflow, Flow collection) {
        this.pool = collection;
        this.maxSize = maxSize;
        this.lock = onBufferOverflow;
        this.extra = context;
    }

    public ElementPool() {}
}
