package app.dialogs

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.io.File
import java.io.IOException

/** File and resource helpers under the name that the adapters and views import. */
object DialogHost {
    /** The bytes of the file at [path]; a missing or unreadable file throws IOException. */
    @JvmStatic
    @Throws(IOException::class)
    fun readBytes(path: String): ByteArray = File(path).readBytes()

    /** The drawable of resource [id] in [context]'s theme: ContextCompat.getDrawable. */
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
