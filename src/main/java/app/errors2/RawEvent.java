package app.errors2;

/**
 * One event as it is handed to a {@link ResultFilter}: its serialized body and its serialized
 * metadata ({@link #NO_METADATA} when the event carries none).
 */
public final class RawEvent {

    /**
     * The metadata of an event that has none.
     */
    public static final byte[] NO_METADATA = new byte[0];

    public final byte[] data;
    public final byte[] metadata;

    public RawEvent(final byte[] data, final byte[] metadata) {
        this.data = data;
        this.metadata = metadata;
    }
}
