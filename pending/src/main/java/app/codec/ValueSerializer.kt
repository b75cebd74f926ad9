/*
 * Serializes single values. With kind 0, a type tag from EventSink precedes the payload, so a
 * supported primitive, String or null comes back as the same type. Every other kind value, not
 * just 1, stores a bare double. Encoding goes through an ImageRequestWrapper and decoding through
 * an ImageRequestReader, partly via their helpers and partly via the DataOutputStream and
 * DataInputStream they expose as target, so both sides need those stream types.
 */
package app.codec

import app.errors.ContextCallback
import app.lang.IllegalActionException
import Af.GeometryUtils
import app.imageloading.ImageRequestReader
import app.imageloading.ImageRequestWrapper
import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * Kind 0 writes a type tag followed by the value; kind 1 reads and writes plain doubles.
 */
class ValueSerializer(val kind: Int) : ValueCodec {

    companion object {
        @JvmField
        val ANY: ValueSerializer = ValueSerializer(0)

        @JvmField
        val DOUBLE: ValueSerializer = ValueSerializer(1)
    }

    override fun decode(decoder: ProductSessionClearer): Any? {
        return when (kind) {
            0 -> {
                val reader = decoder as ImageRequestReader
                // The tag is read as an int and used as an index into EventSink.values(), so the
                // order of EventSink's constants is part of the stored format. A tag outside that
                // range throws ArrayIndexOutOfBoundsException, and any constant without a branch
                // here ends in IllegalActionException.
                when (EventSink.values()[(reader.target as DataInputStream).readInt()]) {
                    EventSink.TYPE_NULL -> null
                    EventSink.TYPE_BOOLEAN -> reader.readBoolean()
                    // Byte, short and char payloads come straight from the raw stream; readByte
                    // sign-extends, so a stored 0xFF comes back as the Byte -1.
                    EventSink.TYPE_BYTE -> (reader.target as DataInputStream).readByte()
                    EventSink.TYPE_SHORT -> (reader.target as DataInputStream).readShort()
                    EventSink.TYPE_INT -> (reader.target as DataInputStream).readInt()
                    EventSink.TYPE_LONG -> (reader.target as DataInputStream).readLong()
                    EventSink.TYPE_FLOAT -> (reader.target as DataInputStream).readFloat()
                    EventSink.TYPE_DOUBLE -> (reader.target as DataInputStream).readDouble()
                    EventSink.TYPE_CHAR -> (reader.target as DataInputStream).readChar()
                    EventSink.TYPE_STRING -> reader.readString()
                    else -> throw IllegalActionException(0)
                }
            }

            else -> (decoder as ImageRequestReader).let {
                (it.target as DataInputStream).readDouble()
            }
        }
    }

    /**
     * Each branch writes the tag through GeometryUtils.writeType before the payload, the same
     * order decode reads them in.
     */
    override fun encode(encoder: SessionDeleter, value: Any?) {
        // Any kind other than 0 takes the untagged path: the value must be a Number, so the Int 5
        // is stored as the double 5.0, and null fails the cast.
        return when (kind) {
            0 -> {
                // Branches test the runtime type, so a boxed Int 7 gets tag TYPE_INT and decodes
                // as an Int, not a Long.
                when (value) {
                    is Boolean -> {
                        GeometryUtils.writeType(
                            encoder,
                            EventSink.TYPE_BOOLEAN
                        )
                        (encoder as ImageRequestWrapper).writeBoolean(
                            value
                        )
                    }

                    is Byte -> {
                        // writeByte and writeShort keep only the low 8 or 16 bits of the widened
                        // int, which is exactly the original value, so decode restores it
                        // unchanged.
                        GeometryUtils.writeType(
                            encoder,
                            EventSink.TYPE_BYTE
                        )
                        (encoder as ImageRequestWrapper).let {
                            (it.target as DataOutputStream).writeByte(
                                value.toInt()
                            )
                        }
                    }

                    is Short -> {
                        GeometryUtils.writeType(
                            encoder,
                            EventSink.TYPE_SHORT
                        )
                        (encoder as ImageRequestWrapper).let {
                            (it.target as DataOutputStream).writeShort(
                                value.toInt()
                            )
                        }
                    }

                    is Int -> {
                        GeometryUtils.writeType(
                            encoder,
                            EventSink.TYPE_INT
                        )
                        (encoder as ImageRequestWrapper).writeInt2(
                            value
                        )
                    }

                    is Long -> {
                        GeometryUtils.writeType(
                            encoder,
                            EventSink.TYPE_LONG
                        )
                        (encoder as ImageRequestWrapper).writeLong2(
                            value
                        )
                    }

                    is Float -> {
                        GeometryUtils.writeType(
                            encoder,
                            EventSink.TYPE_FLOAT
                        )
                        (encoder as ImageRequestWrapper).let {
                            (it.target as DataOutputStream).writeFloat(
                                value.toFloat()
                            )
                        }
                    }

                    is Double -> {
                        GeometryUtils.writeType(
                            encoder,
                            EventSink.TYPE_DOUBLE
                        )
                        (encoder as ImageRequestWrapper).writeDouble2(
                            value
                        )
                    }

                    is Char -> {
                        // writeChar stores the UTF-16 code unit in two bytes, which readChar
                        // restores.
                        GeometryUtils.writeType(
                            encoder,
                            EventSink.TYPE_CHAR
                        )
                        (encoder as ImageRequestWrapper).let {
                            (it.target as DataOutputStream).writeChar(value.toInt())
                        }
                    }

                    is String -> {
                        GeometryUtils.writeType(
                            encoder,
                            EventSink.TYPE_STRING
                        )
                        (encoder as ImageRequestWrapper).writeUtf(
                            value
                        )
                    }

                    // Null is written as a tag alone, with no payload to read back.
                    null -> {
                        GeometryUtils.writeType(
                            encoder,
                            EventSink.TYPE_NULL
                        )
                    }

                    else -> {
                        // Unsupported types throw before any tag is written, so the stream never
                        // holds a tag without its payload.
                        throw ContextCallback("Unsupported value type: ${value.javaClass}")
                    }
                }
            }

            else -> (encoder as ImageRequestWrapper).writeDouble2(
                (value as Number).toDouble()
            )
        }
    }
}
