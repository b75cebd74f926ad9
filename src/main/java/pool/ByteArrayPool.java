/*
 * Ktor pool whose newly produced instances are 4096-byte arrays, sized by the capacity given.
 */
package pool;

public final class ByteArrayPool extends io.ktor.utils.io.pool.DefaultPool<byte[]> {
    public ByteArrayPool(int i) {
        super(i);
    }

    @Override
    public final byte[] produceInstance() {
        return new byte[4096];
    }
}
