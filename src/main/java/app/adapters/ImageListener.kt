package app.adapters

import android.media.Image
import android.media.ImageReader
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import app.reflect.LibraryMembers
import java.util.concurrent.Executor

/**
 * An image that ImageReaderHolder (kind 0, the ImageReader proxy) acquired, handed out as CameraX's
 * own ImageProxy over an android.media.Image (its package-private AndroidImageProxy).
 */
internal fun ImageWrapper(image: Image): ImageProxy =
    LibraryMembers.type("androidx.camera.core.AndroidImageProxy").getDeclaredConstructor(Image::class.java)
        .apply { isAccessible = true }.newInstance(image) as ImageProxy

/**
 * The ImageReader listener that ImageReaderHolder.setOnImageAvailableListener installs: each
 * availability callback is forwarded on the caller's [executor] to [listener], with the holder as
 * the reader, unless the listener has been cleared since (the holder's flag set again).
 */
internal class ImageListener(
    private val holder: ImageReaderHolder,
    private val executor: Executor,
    private val listener: ImageReaderProxy.OnImageAvailableListener
) : ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(reader: ImageReader) {
        executor.execute {
            if (!holder.ignoreErrors) {
                listener.onImageAvailable(holder)
            }
        }
    }
}
