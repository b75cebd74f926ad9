package pool;

public final class ByteArrayPool extends BufferPool {
    public ByteArrayPool(int i) {
        super(i);
    }

    @Override
    public final Object createInstance() {
        // Every instance created here is a new 4096-byte array, which Java fills with zeros.
        return new byte[4096];
    }
}
