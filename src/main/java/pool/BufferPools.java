/*
 * Shared default byte-array pool created with capacity 128.
 */
package pool;

public abstract class BufferPools {
    public static final ByteArrayPool defaultPool = new ByteArrayPool(128);
}
