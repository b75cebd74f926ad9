/*
 * Turns a listener that holds a buffer envelope into a BytesResult carrying that buffer's bytes.
 * The PASS_THROUGH instance, mode 0, returns the listener unchanged. Any other mode takes a
 * read-only view of the held data and copies its bytes, from index 0 up to the limit, into a new
 * array.
 */
package app.transform;

import app.buffer.BufferEnvelope;

import app.buffer.BufferHolder;

import app.bytes.ByteSlice;

import app.bytes.ByteSlices;

import app.events.EventSink;

import app.results.BytesResult;

import app.ui.holder.ResultListener;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferCopyTransform implements Transformer {

    public static final BufferCopyTransform PASS_THROUGH = new BufferCopyTransform(0);

    /**
     * Mode 0 passes the listener through; every other value copies the bytes.
     */
    public final int mode;

    public BufferCopyTransform(int mode) {
        this.mode = mode;
    }

    @Override
    public final ResultListener transform(ResultListener resultListener, EventSink eventSink) {
        switch (this.mode) {
            case 0:
                break;
            default: {
                // The casts expect the listener's value to be a BufferEnvelope whose payload
                // content is a BufferHolder; any other shape throws ClassCastException.
                ByteBuffer buffer = ((BufferHolder) ((BufferEnvelope) resultListener.get()).payload.content).source.data.asReadOnlyBuffer();
                int flags = ByteSlices.flags;
                // A read-only view never exposes its backing array, so the bytes end up copied
                ByteSlice slice = (buffer.isReadOnly() || !buffer.hasArray()) ? null : new ByteSlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
                byte[] bytes;
                if (slice != null && slice.start == 0 && slice.end == ((byte[]) slice.array).length) {
                    bytes = buffer.array();
                } else {
                    ByteBuffer copy = buffer.asReadOnlyBuffer();
                    // The copy length is the limit and the read starts at position 0, so bytes
                    // before the original position are included; for example, limit 10 with
                    // position 4 still yields 10 bytes.
                    bytes = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bytes);
                }
                resultListener = new BytesResult(bytes);
                break;
            }
        }
        return resultListener;
    }
}
