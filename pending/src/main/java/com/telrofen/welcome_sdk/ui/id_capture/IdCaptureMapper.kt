/*
 * Maps the idType string and capture side from camera analysis to a DocumentType, through
 * extension properties on CaptureInfo and IdTypeExtracted. An empty idType is decided by side
 * alone. Any other value is compared with a string that decodeString rebuilds at run time: a match
 * gives PASSPORT and anything else gives NONE. decodeString calls helper methods resolved by
 * reflection through ReflectionCache, and rebuilds characters from encodedBytes or encodedShorts
 * using the shared keys and XOR_MASK.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.cipher.runtime.ComposeNodeCallbacks
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.IdTypeExtracted
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import reflection.ReflectionCache
import java.lang.reflect.Method

/**
 * Stored elements and keys are xored with this mask and then narrowed, so only their low bits
 * affect the result.
 */
private const val XOR_MASK = -0x54c973d48123fcf2L

private val nameBytes: ByteArray? = byteArrayOf()
private val encodedShorts: ShortArray? = null
private val indexKey = 1071785453
private val lengthKey = 2128347953
private val seedKey = -1825599882
private val encodedBytes: ByteArray? = byteArrayOf()

/**
 * Both extensions pass the receiver's idType and side straight to mapIdType, so identical inputs
 * map identically.
 */
val CaptureInfo.documentType: DocumentType
    get() = mapIdType(idType, side)

val IdTypeExtracted.documentType: DocumentType
    get() = mapIdType(idType, side)

private fun mapIdType(idType: String?, side: Side?): DocumentType {
    // Only the empty string takes this branch. A null idType falls through to the comparison and,
    // never equalling the rebuilt string, yields NONE.
    if (idType == "") {
        return when (side) {
            Side.FRONT -> DocumentType.FRONT_ID
            Side.BACK -> DocumentType.BACK_ID
            else -> DocumentType.NONE
        }
    }

    // Each argument comes from a platform call at run time, so changing any of them changes the
    // rebuilt string and which idType maps to PASSPORT.
    val seed = TextUtils.indexOf("", '0', 0) + 302805753
    val shift = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 112).toShort()
    val start = SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1094592228
    val xorKey = ((android.os.Process.myTid() shr 22) - 117).toByte()
    val encodedLength = TypedValue.complexToFloat(0).compareTo(0.0f) - 55

    val decoded = arrayOfNulls<Any>(1)
    decodeString(seed, shift, start, xorKey, encodedLength, decoded)
    // Kotlin == compares string contents, so interning does not affect the match.
    return (decoded[0] as String).intern().let {
        if (idType == it) DocumentType.PASSPORT
        else DocumentType.NONE
    }
}

// Builds the name of a reflectively resolved method from nameBytes.
private fun decodeName(offset: Int, count: Short, base: Short): String {
    // The first output byte is 114 - 2 * base, so 112 for base 1. Each later byte is the previous
    // one minus the next source byte, read from index 4 - 2 * offset onward.
    var value = 114 - base * 2
    var position = 3 - offset * 2
    val source = nameBytes
    // With count 0, as in every call shown, end is 0, so the loop writes one byte and returns
    // without reading source.
    val end = count * 2
    val result = ByteArray(end + 1)
    if (source == null) {
        value = position + -value
    }
    var index = 0
    while (true) {
        result[index] = value.toByte()
        position++
        if (index++ == end) {
            return java.lang.String(result, 0).toString()
        }
        value += -source!![position]
    }
}

// Decodes an obfuscated string and stores it in out[0].
private fun decodeString(seed: Int, shift: Short, start: Int, xorKey: Byte, encodedLength: Int, out: Array<Any?>) {
    val state = ComposeNodeCallbacks()
    val builder = StringBuilder()
    val intClass: Class<*> = Int::class.java
    try {
        var lengthMethod = ReflectionCache.lookup(1422662796)
        if (lengthMethod == null) {
            lengthMethod = ReflectionCache.resolve(
                android.os.Process.getGidForName("") + 512,
                View.resolveSizeAndState(0, 0, 0) + 27,
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 12740).toChar(),
                1897776956,
                decodeName(0, 0, 1),
                arrayOf<Class<*>>(intClass, intClass)
            )
        }
        var length = (lengthMethod as Method).invoke(null, encodedLength, lengthKey) as Int

        // A computed length of -1 means the real length is stored in the data itself. lengthFlag
        // then also raises the starting index by one at the loop setup.
        val lengthFlag = if (length == -1) 1 else 0
        if (lengthFlag != 0) {
            var bytes = encodedBytes
            if (bytes != null) {
                val decoded = ByteArray(bytes.size)
                for (i in bytes.indices) {
                    var byteMethod = ReflectionCache.lookup(2009330247)
                    if (byteMethod == null) {
                        byteMethod = ReflectionCache.resolve(
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 945,
                            20 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            1376922103,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(intClass)
                        )
                    }
                    // Each byte is mapped through the one-argument reflected method into a new
                    // array, and encodedBytes itself stays unchanged.
                    decoded[i] = (byteMethod as Method).invoke(null, bytes[i].toInt()) as Byte
                }
                bytes = decoded
            }
            if (bytes != null) {
                var indexMethod = ReflectionCache.lookup(1422662796)
                if (indexMethod == null) {
                    indexMethod = ReflectionCache.resolve(
                        511 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 26,
                        (View.MeasureSpec.getMode(0) + 12740).toChar(),
                        1897776956,
                        decodeName(0, 0, 1),
                        arrayOf<Class<*>>(intClass, intClass)
                    )
                }
                val position = (indexMethod as Method).invoke(null, start, indexKey) as Int
                // The stored element is masked, added to the masked lengthKey and narrowed to a
                // byte, so the length lies between -128 and 127.
                length = ((encodedBytes!![position].toLong() xor XOR_MASK).toInt().toByte() +
                    (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
            } else {
                length = ((encodedShorts!![start + (indexKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                    .toInt().toShort() + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
            }
        }

        // A length of zero or less skips decoding, and out[0] becomes an empty string.
        if (length > 0) {
            // index starts beyond start by about the length and is decremented per character, so
            // elements are read in reverse order.
            state.index = start + length - 2 + (indexKey.toLong() xor XOR_MASK).toInt() + lengthFlag
            var seedMethod = ReflectionCache.lookup(-1488142033)
            if (seedMethod == null) {
                seedMethod = ReflectionCache.resolve(
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 1364,
                    17 - View.resolveSizeAndState(0, 0, 0),
                    AndroidCharacter.getMirror('0') - 48,
                    -2103633249,
                    "",
                    arrayOf<Class<*>>(Any::class.java, intClass, intClass, Any::class.java)
                )
            }
            // The reflected seed method gets state, seed, seedKey and builder and returns a
            // StringBuilder, to which state.currentChar is appended as the first character.
            val seeded = (seedMethod as Method).invoke(null, state, seed, seedKey, builder)
            (seeded as StringBuilder).append(state.currentChar)
            state.previousChar = state.currentChar

            var bytes = encodedBytes
            if (bytes != null) {
                val decoded = ByteArray(bytes.size)
                var i = 0
                while (i < bytes.size) {
                    decoded[i] = (bytes[i].toLong() xor XOR_MASK).toInt().toByte()
                    i++
                }
                bytes = decoded
            }
            val useBytes = if (bytes != null) 1 else 0

            // count starts at 1 because one character is already appended, so the loop adds length
            // - 1 more.
            state.count = 1
            while (state.count < length) {
                if (useBytes == 0) {
                    val value = (encodedShorts!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                    // Each character is the previous one plus the narrowed (element + shift) xor
                    // xorKey. Every character therefore depends on all earlier ones.
                    state.currentChar =
                        (state.previousChar.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                } else {
                    val value = (encodedBytes!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                    state.currentChar =
                        (state.previousChar.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                }
                builder.append(state.currentChar)
                state.previousChar = state.currentChar
                state.count++
            }
        }
        out[0] = builder.toString()
    } catch (e: Throwable) {
        // Reflection wraps exceptions thrown by the invoked method, and rethrowing the cause hands
        // the caller the original exception.
        throw e.cause ?: e
    }
}
