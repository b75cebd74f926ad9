/*
 * Turns a CameraX postview Packet into a Bitmap and also implements several unrelated interfaces.
 * YUV_420_888 frames are converted to RGB through an isolated reader sized to the rotated frame.
 * JPEG frames are decoded and then rotated with a Matrix, and any reader is closed on every path.
 * The pool factory, retriever initializer and serializer delegate to Glide and Datadog classes
 * through reflection; the remaining members return fixed values, throw, or log under the
 * Experiment tag.
 */
package media.convert

import androidx.camera.core.ImageCaptureException as a0_2
import androidx.camera.core.ImageProxy as d0_2
import androidx.camera.core.ImageReaderProxys as d_2
import androidx.camera.core.SafeCloseImageReaderProxy as s0_2
import androidx.camera.core.internal.utils.ImageUtil as e_2
import androidx.camera.core.processing.Packet
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.camera.core.ImageProcessingUtil
import com.google.gson.JsonObject
import util.IntRangeUtils as u_2
import u7.W_2
import java.nio.ByteBuffer
import java.util.NoSuchElementException
import io.reactivex.rxjava3.functions.Predicate
import com.bumptech.glide.util.pool.FactoryPools
import com.datadog.android.core.persistence.Serializer

class CameraImageConverter
    : SessionDeleter,
      Predicate<Any>,
      FactoryPools.Factory<Any>,
    Serializer<Any> {

    companion object {
        /**
         * Returns the first value from u_2.m(4) whose W_2.p text equals jsonString exactly; throws
         * NoSuchElementException when none matches.
         */
        @JvmStatic
        fun findByName(jsonString: String): Int {
            for (v in u_2.m(4)) {
                if (W_2.p(v) == jsonString) return v
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }

    fun e() {}

    fun f() {}

    @Throws(Exception::class)
    fun convertToBitmap(o: Any?): Any {
        val packet = o as Packet<*>
        val imageProxy = packet.data as d0_2
        var img: s0_2? = null
        try {
            val w: Int
            val h: Int
            when (packet.format) {
                ImageFormat.YUV_420_888 -> {
                    // At 90 or 270 degrees, width and height swap: a 640x480 frame at 90 gives a
                    // 480x640 reader, while at 180 it stays 640x480.
                    val swap = packet.rotationDegrees % 180 != 0
                    w = if (swap) imageProxy.getHeight() else imageProxy.getWidth()
                    h = if (swap) imageProxy.getWidth() else imageProxy.getHeight()
                    val imgw = s0_2(d_2.createIsolatedReader(w, h, 1, 2))
                    img = imgw
                    // Sized at four bytes per source pixel: a 640x480 frame gets 640*480*4 =
                    // 1,228,800 bytes.
                    val buffer = ByteBuffer.allocateDirect(
                        imageProxy.width * imageProxy.height * 4
                    )
                    val converted = ImageProcessingUtil.convertYUVToRGB(imageProxy, img, buffer, packet.rotationDegrees, false)
                    // The source frame is closed right after conversion and before the null check,
                    // so it is released whether or not conversion produced an image.
                    imageProxy.close()
                    if (converted == null) throw a0_2(0, "Can't covert YUV to RGB", null)
                    val result = e_2.createBitmapFromImageProxy(converted)
                    // The converted image is closed once the bitmap exists; the reader that
                    // produced it is closed in finally.
                    converted.close()
                    return result
                }
                ImageFormat.JPEG -> {
                    val bitmap = e_2.createBitmapFromImageProxy(imageProxy)
                    imageProxy.close()
                    // rotate bitmap based on rotationDegree
                    val matrix = Matrix()
                    // Rotation is applied after decoding: a 4000x3000 JPEG at 90 degrees yields a
                    // 3000x4000 bitmap, filtered because the last argument is true.
                    matrix.postRotate(packet.rotationDegrees.toFloat())
                    return Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                }
                else -> {
                    throw IllegalArgumentException("Invalid postview image format : " + packet.format)
                }
            }
        } catch (e: UnsupportedOperationException) {
            // Only UnsupportedOperationException is wrapped here; the format error and the a0_2
            // from a null conversion propagate unchanged. Any format other than YUV_420_888 is
            // labelled JPEG.
            val format = if (packet.format == ImageFormat.YUV_420_888) "YUV" else "JPEG"
            throw a0_2(0, "Can't convert " + format + " to bitmap", e)
        } finally {
            img?.close()
        }
    }

    fun a(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    fun b(): com.airbnb.lottie.value.Keyframe<*> {
        throw IllegalStateException("not implemented")
    }

    fun c(f: Float): Boolean = false

    // Glide's LockedResource pool factory (package-private LockedResource$1) runs this body.
    override fun create(): Any {
        // setAccessible lets the non-public constructor be called; the !! throws
        // NullPointerException if the delegate's create returns null.
        val factory = Class.forName("com.bumptech.glide.load.engine.LockedResource\$1").getDeclaredConstructor()
        factory.isAccessible = true
        return (factory.newInstance() as FactoryPools.Factory<*>).create()!!
    }

    fun d(): Float = 0f

    fun g(retriever: MediaMetadataRetriever, o: Any) {
        val input = o as ByteBuffer
        // Glide's package-private VideoDecoder.ByteBufferInitializer runs this body.
        val initializer = Class.forName("com.bumptech.glide.load.resource.bitmap.VideoDecoder\$ByteBufferInitializer")
        val constructor = initializer.getDeclaredConstructor()
        constructor.isAccessible = true
        val initialize = initializer.getDeclaredMethod("initializeRetriever", MediaMetadataRetriever::class.java, ByteBuffer::class.java)
        initialize.isAccessible = true
        // A fresh initializer instance is built on every call, and failures inside
        // initializeRetriever arrive wrapped in InvocationTargetException.
        initialize.invoke(constructor.newInstance(), retriever, input)
    }

    fun h(): Float = 1f

    fun isEmpty(): Boolean = true

    override fun serialize(o: Any): String {
        // Datadog's RumEventMetaSerializer (internal to the RUM library) runs this body.
        val serializer = Class.forName("com.datadog.android.rum.internal.domain.event.RumEventMetaSerializer")
        val meta = Class.forName("com.datadog.android.rum.internal.domain.event.RumEventMeta")
        // A new serializer instance is built per call, and the cast requires its serialize result
        // to be a String.
        return serializer.getMethod("serialize", meta).invoke(serializer.getDeclaredConstructor().newInstance(), o) as String
    }

    // This always returns false, so an Rx filter using this predicate drops every item.
    override fun test(o: Any): Boolean = false

    fun logVerbose(msg: String) {
    }

    fun logError(msg: String) {
        // Logged with a null throwable, so only the message is written.
        Log.e("Experiment", msg, null)
    }

    fun logWarning(msg: String) {
        Log.w("Experiment", msg)
    }
}
