/*
 * Wraps an XmlPullParser so that each attribute read from a TypedArray also merges that array's
 * changing-configuration flags into config. Over a parse, config gathers the union of flags from
 * every array read, and the value can be changed mid-parse by any caller. Most reads delegate to b
 * and pass the wrapped parser along; attrs holds a VectorState made fresh for each instance.
 */
package vector.parser

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import androidx.core.content.res.b
import androidx.core.content.res.d_2
import org.xmlpull.v1.XmlPullParser
import vector.VectorState

data class AndroidVectorParser(
    private val xmlParser: XmlPullParser,
    @JvmField var config: Int = 0
) {
    @JvmField
    val attrs: VectorState = VectorState()

    fun getXmlParser(): XmlPullParser = xmlParser

    fun addChangingConfigurations(extraConfig: Int) {
        // Bitwise OR makes repeated adds harmless: adding 0x4 twice to 0x1 yields 0x5.
        config = config or extraConfig
    }

    fun readInt(array: TypedArray, name: String, resourceId: Int, defaultValue: Int): Int =
        b.d(array, xmlParser, name, resourceId, defaultValue).also { addChangingConfigurations(array.changingConfigurations) }

    /**
     * When b.f returns false, defaultValue is returned without reading the array, but the flags
     * are still merged.
     */
    fun readFloat(array: TypedArray, name: String, resourceId: Int, defaultValue: Float): Float =
        (if (b.f(name, xmlParser)) array.getFloat(resourceId, defaultValue) else defaultValue).also { addChangingConfigurations(array.changingConfigurations) }

    /**
     * Reads fixed index 5; false results both when b.f returns false and when that index is unset.
     */
    fun readAutoMirrored(array: TypedArray): Boolean =
        (if (b.f("autoMirrored", xmlParser)) array.getBoolean(5, false) else false).also { addChangingConfigurations(array.changingConfigurations) }

    fun readColorStateList(array: TypedArray, theme: Resources.Theme?): ColorStateList? =
        b.b(array, xmlParser, theme).also { addChangingConfigurations(array.changingConfigurations) }

    fun readComplexColor(array: TypedArray, theme: Resources.Theme?, name: String, resourceId: Int): d_2? =
        b.c(array, xmlParser, theme, name, resourceId).also { addChangingConfigurations(array.changingConfigurations) }
}
