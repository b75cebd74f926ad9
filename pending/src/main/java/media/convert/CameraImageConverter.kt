package media.convert

import B.a0_2
import B.d0_2
import B.d_2
import B.s0_2
import K5.z
import R5.C_2
import R5.D_2
import S.e_2
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.camera.core.ImageProcessingUtil
import com.google.gson.JsonObject
import j7.h_2
import j7.i_2
import u.u_2
import u7.W_2
import java.nio.ByteBuffer
import java.util.NoSuchElementException
import io.reactivex.rxjava3.functions.Predicate

class CameraImageConverter
    : c_2,
    f6.a_2,
      Predicate,
      D_2,
      a4.b,
      O6.b,
    t6.r_2 {

    companion object {
        /**
         * Linear search over u_2.m(4), returning the first value whose W_2.p text equals
         * jsonString. With no match it throws NoSuchElementException.
         */
        @JvmStatic
        fun findByName(jsonString: String): Int {
            for (v in u_2.m(4)) {
                if (W_2.p(v) == jsonString) return v
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }

    override fun e() {}

    override fun f() {}

    @Throws(Exception::class)
    fun convertToBitmap(o: Any?): Any {
        val packet = o as N.b
        val imageProxy = packet.a as d0_2
        var img: s0_2? = null
        try {
            val w: Int
            val h: Int
            when (packet.c) {
                ImageFormat.YUV_420_888 -> {
                    // A 90 or 270 degree rotation swaps the output size. For example, 640x480 at
                    // 90 degrees gives a 480x640 target.
                    val swap = packet.f % 180 != 0
                    w = if (swap) imageProxy.getHeight() else imageProxy.getWidth()
                    h = if (swap) imageProxy.getWidth() else imageProxy.getHeight()
                    val imgw = s0_2(d_2.w(w, h, 1, 2))
                    img = imgw
                    // Four bytes per source pixel, for example 640 * 480 * 4 = 1,228,800 bytes. It
                    // is sized from the unswapped proxy dimensions.
                    val buffer = ByteBuffer.allocateDirect(
                        imageProxy.width * imageProxy.height * 4
                    )
                    val converted = ImageProcessingUtil.d(imageProxy, img, buffer, packet.f, false)
                    // The proxy is closed before the null check, so it is released whether or not
                    // conversion succeeded.
                    imageProxy.close()
                    if (converted == null) throw a0_2(0, "Can't covert YUV to RGB", null)
                    val result = e_2.l(converted)
                    // The converted image is closed once e_2.l has produced the result from it.
                    converted.close()
                    return result
                }
                ImageFormat.JPEG -> {
                    val bitmap = e_2.l(imageProxy)
                    imageProxy.close()
                    // rotate bitmap based on rotationDegree
                    val matrix = Matrix()
                    // JPEG gets its rotation after decoding, using the same packet.f degrees. The
                    // filter flag of true smooths the rotated bitmap.
                    matrix.postRotate(packet.f.toFloat())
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
                    throw IllegalArgumentException("Invalid postview image format : " + packet.c)
                }
            }
        } catch (e: UnsupportedOperationException) {
            val format = if (packet.c == ImageFormat.YUV_420_888) "YUV" else "JPEG"
            throw a0_2(0, "Can't convert " + format + " to bitmap", e)
        } finally {
            // Closed on every exit path, including throws. It stays null outside the YUV branch.
            img?.close()
        }
    }

    override fun a(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun b(): l4.a_2 {
        throw IllegalStateException("not implemented")
    }

    override fun c(f: Float): Boolean = false

    override fun create(): Any = z()

    override fun d(): Float = 0f

    override fun g(retriever: MediaMetadataRetriever, o: Any) {
        val input = o as ByteBuffer
        retriever.setDataSource(C_2(input))
    }

    override fun h(): Float = 1f

    override fun isEmpty(): Boolean = true

    override fun serialize(o: Any): String {
        val model = o as i_2
        // Only h_2 is serialized. Any other i_2 throws NoWhenBranchMatchedException.
        if (model !is h_2) {
            throw NoWhenBranchMatchedException()
        }
        val obj = JsonObject()
        obj.addProperty("type", "view")
        obj.addProperty("viewId", model.a)
        // Boxed as a Long so the JSON holds a number, not a string.
        obj.addProperty("documentVersion", java.lang.Long.valueOf(model.b))
        return obj.toString()
    }

    override fun test(o: Any): Boolean = false

    fun logVerbose(msg: String) {
    }

    fun logError(msg: String) {
        Log.e("Experiment", msg, null)
    }

    fun logWarning(msg: String) {
        Log.w("Experiment", msg)
    }
}
