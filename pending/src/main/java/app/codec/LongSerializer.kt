/*
 * Decodes a long directly from the reader's DataInputStream; encoding accepts any Number and
 * truncates it with toLong, so 3.9 is stored as 3.
 */
package app.codec

import app.imageloading.ImageRequestReader
import app.imageloading.ImageRequestWrapper
import java.io.DataInputStream

object LongSerializer : ValueCodec {

    override fun decode(decoder: ProductSessionClearer): Any {
        return (decoder as ImageRequestReader).let {
            (it.target as DataInputStream).readLong()
        }
    }

    override fun encode(encoder: SessionDeleter, value: Any?) {
        (encoder as ImageRequestWrapper).writeLong2(
            (value as Number).toLong()
        )
    }
}
