/*
 * Contract for handing an element back to a pool; implementations may throw checked exceptions.
 */
package app.pool;

public interface PoolReleasable {
    void release(Object ele) throws Exception;
}
