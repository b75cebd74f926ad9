/*
 * Passes String values through the reader's readString and the wrapper's writeUtf; a value that is
 * not a String fails the cast with ClassCastException.
 */
package app.codec

import app.imageloading.ImageRequestReader
import app.imageloading.ImageRequestWrapper

object StringSerializer : ValueCodec {

    override fun decode(decoder: ProductSessionClearer): Any {
        return (decoder as ImageRequestReader).readString()
    }

    override fun encode(encoder: SessionDeleter, value: Any?) {
        (encoder as ImageRequestWrapper).writeUtf(value as String)
    }
}
