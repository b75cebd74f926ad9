/*
 * Supplies a square Size2 whose sides both equal the display's longer edge in pixels; two
 * providers are equal when their contexts are equal.
 */
package size

import android.content.Context
import coil.size.Dimension

/** Rozmiar, którego oba wymiary są równe dłuższemu bokowi ekranu w pikselach. */
class ScreenSizeProvider(val context: Context) : SizeSource {
    override suspend fun create(): Size2 {
        val dm = context.resources.displayMetrics
        // For a 1080 by 2400 display, w is 2400 and the result is 2400 by 2400.
        val w =  Math.max(dm.widthPixels, dm.heightPixels)
        var poolNumber = Dimension(w)
        return Size2(width = poolNumber, height = poolNumber)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeProvider &&
            context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
