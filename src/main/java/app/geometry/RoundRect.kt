/*
 * Holds a rectangle with a separate corner radius for each corner. Width and height are derived
 * from its edges. The string form shortens to one radius, or one x and y pair, when all corners
 * match.
 */
package app.geometry

import app.format.formatFloat
import androidx.compose.ui.geometry.CornerRadius as cornerRadiusOf
import androidx.compose.ui.geometry.CornerRadius

data class RoundRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftRadius: CornerRadius,
    val topRightRadius: CornerRadius,
    val bottomRightRadius: CornerRadius,
    val bottomLeftRadius: CornerRadius,
) {
    companion object {
        /**
         * [RoundRect] with all coordinates being zero
         */
        val Zero: RoundRect = cornerRadiusOf(CornerRadius.Zero.x, CornerRadius.Zero.y).let { radius ->
            RoundRect(0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius)
        }
    }

    /**
     * Not clamped: left 10 and right 4 give a width of -6.
     */
    val width: Float
        get() = right - left

    val height: Float
        get() = bottom - top

    /**
     * Example: if all four corners are (4, 4), the output ends with radius= followed by the
     * formatted 4. If all four are (4, 2), it uses the x= and y= form. Otherwise each corner is
     * printed with CornerRadius's own string form.
     */
    override fun toString(): String {
        val rect = formatFloat(left) + ", " + formatFloat(top) + ", " + formatFloat(right) + ", " + formatFloat(bottom)
        // Short forms when all four corners share one radius
        if (topLeftRadius == topRightRadius && topRightRadius == bottomRightRadius && bottomRightRadius == bottomLeftRadius) {
            return if (topLeftRadius.x == topLeftRadius.y) {
                "RoundRect(rect=$rect, radius=${formatFloat(topLeftRadius.x)})"
            } else {
                "RoundRect(rect=$rect, x=${formatFloat(topLeftRadius.x)}, y=${formatFloat(topLeftRadius.y)})"
            }
        }
        return "RoundRect(rect=$rect, topLeft=$topLeftRadius, topRight=$topRightRadius, " +
            "bottomRight=$bottomRightRadius, bottomLeft=$bottomLeftRadius)"
    }
}
