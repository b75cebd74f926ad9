/*
 * Pairs a width and a height, each a coil Dimension, and compares sizes by value over both.
 */
package size

import coil.size.Dimension

class Size2(
     val width: Dimension,
     val height: Dimension,
) {
    companion object {
        @JvmField
        val ZERO: Size2 = Size2(Dimension.Undefined, Dimension.Undefined)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }
}
