/*
 * A value kept per thread. The thread whose id equals MainThreadId.ID reads and writes a plain
 * field; any other thread looks its value up by id in an IdValueMap held in an AtomicReference.
 */
package app.compose;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import persistent.ComposableLambdas;
import persistent.IdValueMap;

public final class ThreadLocalValue {
    /** The main thread's value */
    public Object mainValue;
    /** The values for all non-main threads */
    @NotNull
    private final AtomicReference<IdValueMap> values = new AtomicReference<IdValueMap>(ComposableLambdas.EMPTY);
    @NotNull
    private final Object lock = new Object();

    public final Object get() {
        long id = Thread.currentThread().getId();
        return id == MainThreadId.ID ? this.mainValue : ((IdValueMap) values.get()).valueFor(id);
    }

    public final void set(Object obj) {
        long id = Thread.currentThread().getId();
        if (id == MainThreadId.ID) {
            this.mainValue = obj;
        } else {
            // The lock makes reading the map, calling withValue and setting the result one step,
            // so two non-main writers cannot both build from the same old map and lose an entry.
            // get reads without the lock.
            synchronized (this.lock) {
                IdValueMap idValueMap = (IdValueMap) this.values.get();
                if (!idValueMap.matches(id, obj)) {
                    this.values.set(idValueMap.withValue(id, obj));
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
    }
}
