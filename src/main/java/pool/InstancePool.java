/*
 * Closeable pool contract: acquire an object, then release it back.
 */
package pool;

import java.io.Closeable;

public interface InstancePool extends Closeable {
    Object acquire();

    void release(Object obj);
}
