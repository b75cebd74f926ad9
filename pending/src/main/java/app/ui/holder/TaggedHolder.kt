/*
 * Wraps one object in value together with an integer kind, and the constructor used decides which
 * methods can work. Kind 0 holds a main-looper Handler for runSafely, kind 1 a CharWriter for the
 * write methods, kind 3 a TextLayoutResult for the text-layout overrides, kind 4 an optional
 * DirectionHelper for isRtl, and kind 5 any value for toString. The menu callbacks cast value to
 * androidx.appcompat.app.b, which only the two general constructors can supply. The flag field is
 * shared state whose role follows the kind: a reentrancy guard, a line-feed option or a default
 * direction.
 */
package app.ui.holder

import android.os.Handler
import android.os.Looper
import androidx.appcompat.view.menu.m_2
import androidx.appcompat.view.menu.x_2
import androidx.compose.ui.text.TextLayoutResult
import bidi.DirectionHelper
import io.sentry.android.replay.util.TextLayout
import json.CharWriter
import json.EscapeTables
import math.MathUtils

open class TaggedHolder : x_2, TextLayout {

    /**
     * Every method casts this to the type it needs, so calling a method meant for another kind
     * throws ClassCastException.
     */
    val value: Any?
    var kind: Int
    /**
     * Set by several constructors and read by isRtl, b, toString, onCloseMenu and runSafely, each
     * with its own meaning.
     */
    var flag: Boolean = false

    constructor(value: Any?, kind: Int) {
        this.value = value
        this.kind = kind
    }

    constructor() {
        this.kind = 0
        this.value = Handler(Looper.getMainLooper(), HandlerCallback())
    }

    constructor(writer: CharWriter) {
        this.kind = 1
        this.value = writer
        this.flag = true
    }

    constructor(layout: TextLayoutResult, insertLineFeedForNonHyphen: Boolean) {
        this.kind = 3
        this.value = layout
        this.flag = insertLineFeedForNonHyphen
    }

    constructor(value: DirectionHelper?, flag: Boolean) {
        this.value = value
        this.kind = 4
        this.flag = flag
    }

    constructor(value: Any?, flag: Boolean) {
        this.kind = 5
        this.value = value
        this.flag = flag
    }

    override fun e(): Int =
        (value as TextLayoutResult).m()

    override fun g(line: Int): Int =
        (value as TextLayoutResult).n(line)

    override fun d(line: Int): Int =
        (value as TextLayoutResult).t(line)

    override fun a(endExclusive: Int): Int =
        MathUtils.roundToInt((value as TextLayoutResult).u(endExclusive))

    override fun q(offset: Int): Int =
        MathUtils.roundToInt((value as TextLayoutResult).l(offset))

    override fun b(line: Int, left: Int): Float =
        (value as TextLayoutResult).let {
            val innerLeft = it.i(left, true)
            // Here flag is the insertLineFeedForNonHyphen value given to the kind-3 constructor;
            // only when it is false and m() is 1 is r(line) subtracted, e.g. 40f from i and 12f
            // from r gives 28f.
            if (!flag && it.m() == 1) {
                innerLeft - it.r(line)
            } else {
                innerLeft
            }
        }

    override fun l(line: Int): Int =
        if ((value as TextLayoutResult).C(line)) 1 else 0

    override fun f(): Int? = null

    /**
     * Returns true for right-to-left, using the first strong character among the first count chars
     * of text, or flag when no strong character is found.
     */
    fun isRtl(count: Int, text: CharSequence?): Boolean {
        // Requires non-null text and count in 0..text.length; anything else throws
        // IllegalArgumentException.
        if (text == null || count < 0 || text.length - count < 0) {
            throw IllegalArgumentException()
        }
        // Without a DirectionHelper no scan is done and flag alone gives the answer.
        if ((value as DirectionHelper?) == null) {
            return isFlagSet()
        }
        // 0: right-to-left, 1: left-to-right, 2: no strong direction found yet
        var paramU = 2
        for (i2 in 0 until count) {
            if (paramU != 2) break
            // These are Character directionality codes: left-to-right, LRE and LRO give 1;
            // right-to-left, Arabic, RLE and RLO give 0. For "12ab" with count 4 the digits leave
            // 2, then 'a' gives 1 and the result is false.
            paramU = when (Character.getDirectionality(text[i2]).toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
        }
        // A count of 0, or text with only weak or neutral characters, falls back to flag.
        return when (paramU) {
            0 -> true
            1 -> false
            else -> isFlagSet()
        }
    }

    fun isFlagSet(): Boolean = flag

    fun setFlag() {
        flag = true
    }

    fun clearFlag() {
        flag = false
    }

    /**
     * Byte, Int and Short are widened to Long and appended as decimal text, so -5 becomes "-5".
     */
    fun writeByte(value: Byte) {
        (this.value as CharWriter).append(value.toLong().toString())
    }

    fun writeChar(value: Char) {
        val writer = this.value as CharWriter
        // Capacity is reserved at the current end before the char is stored straight into buffer
        // and count is advanced.
        writer.ensureCapacity(writer.count, 1)
        writer.buffer[writer.count++] = value
    }

    fun writeInt(value: Int) {
        (this.value as CharWriter).append(value.toLong().toString())
    }

    fun writeLong(value: Long) {
        (this.value as CharWriter).append(value.toString())
    }

    fun writeStringValue(v: String) {
        (this.value as CharWriter).append(v)
    }

    fun writeShort(value: Short) {
        (this.value as CharWriter).append(value.toLong().toString())
    }

    // Writes the string in quotes, escaping characters marked in the escape tables
    fun writeJsonString(value: String) {
        (this.value as CharWriter).let { dst ->
            val count = value.length + 2
            // Reserves room for the raw text plus the two quotes, starting at the current end of
            // the writer.
            dst.ensureCapacity(dst.count, count)
            val openIndex = dst.count
            val buffer = dst.buffer
            buffer[openIndex] = '\"'
            val start = openIndex + 1
            val length = value.length
            // Copies the raw text in one step first; when no char needs escaping, this copy is the
            // final output.
            value.toCharArray(buffer, start, 0, length)
            val i = length + start
            for (j in start until i) {
                val charToUse = buffer[j]
                // Chars whose code is past the end of the marker table are never escaped; the
                // first char with a non-zero marker switches to the escaping path.
                if (charToUse.code < EscapeTables.markers.size && EscapeTables.markers[charToUse.code] != 0.toByte()) {
                    var position = j
                    // k starts at j - start, the index in value of the char that sits at
                    // buffer[j], and the rest of value is rewritten from there over the raw copy.
                    for (k in j - start until value.length) {
                        // Each step reserves two chars, since an escape is longer than the single
                        // char reserved for it.
                        dst.ensureCapacity(position, 2)
                        val valueCharToUse = value[k]
                        if (valueCharToUse.code < EscapeTables.markers.size) {
                            val escapeType = EscapeTables.markers[valueCharToUse.code].toInt()
                            if (escapeType != 0) {
                                // Marker 1 writes the replacement string from the table; any other
                                // non-zero marker writes a backslash followed by the marker value
                                // as a char.
                                if (escapeType == 1) {
                                    val replacement = EscapeTables.replacements[valueCharToUse.code]!!
                                    dst.ensureCapacity(position, replacement.length)
                                    replacement.toCharArray(dst.buffer, position, 0, replacement.length)
                                    position += replacement.length
                                    dst.count = position
                                } else {
                                    dst.buffer[position] = '\\'
                                    dst.buffer[position + 1] = escapeType.toChar()
                                    position += 2
                                    dst.count = position
                                }
                                continue
                            }
                        }
                        dst.buffer[position] = valueCharToUse
                        position++
                    }
                    // The escaping path returns here after adding the closing quote, so the
                    // fast-path ending below is skipped.
                    dst.ensureCapacity(position, 1)
                    dst.buffer[position] = '\"'
                    dst.count = position + 1
                    return
                }
            }
            // Fast path: for "ab" written at count 0 the buffer holds "ab" in quotes and count
            // becomes 4.
            buffer[i] = '\"'
            dst.count = i + 1
        }
    }

    override fun onCloseMenu(subMenu: m_2, allMenusAreClosing: Boolean) {
        (value as androidx.appcompat.app.b).let {
            // flag is held true during the dismissal, so a nested onCloseMenu call made meanwhile
            // does nothing.
            if (!flag) {
                flag = true
                it.a.a.dismissPopupMenus()
                it.b.onPanelClosed(108, subMenu)
                flag = false
            }
        }
    }

    /**
     * Always reports the menu as handled by returning true after the callback.
     */
    override fun h(item: m_2): Boolean =
        (value as androidx.appcompat.app.b).let {
            it.b.onMenuOpened(108, item)
            true
        }

    fun onStart() {}

    fun onStop() {}

    /**
     * Only kind 5 has custom text: "FALL_THROUGH" when flag is set, otherwise the wrapped value's
     * own toString; other kinds use the default.
     */
    override fun toString(): String =
        when (kind) {
            5 -> {
                if (flag) {
                    "FALL_THROUGH"
                } else {
                    value.toString()
                }
            }

            else -> super.toString()
        }

    /**
     * Runs the listener inline with flag set; if a call comes in while one is running, or
     * immediate is true, the listener is posted as message 1 to the main-looper Handler instead.
     */
    @Synchronized
    fun runSafely(x: ResultListener, immediate: Boolean) {
        if (flag || immediate) {
            (value as Handler).obtainMessage(1, x).sendToTarget()
        } else {
            flag = true
            x.handle()
            flag = false
        }
    }
}
