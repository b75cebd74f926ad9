/*
 * Bundles several unrelated callback roles in one open class, with no fields, so every method
 * works only on its arguments and static helpers. Its main work turns a captured frame and its
 * request into a ProcessedImage: it reads EXIF from JPEG bytes and, unless a rotation quirk is
 * registered, rebuilds size, crop and transform from the EXIF rotation. It also names
 * profile-install result codes and logs some of them. It allocates and recycles bitmaps directly,
 * opens GET connections, and parses enum JSON names back to ordinals.
 */
package app.di10

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.util.Size
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.fragment.app.Fragment
import app.compose.util.ComposeUtils
import app.enumswitch.SwitchFragment
import bitmaps.BitmapSource
import capture.CaptureFailure
import config.CaptureOptions
import config.CaptureResult
import exif.ExifReader
import formats.FormatChecks
import fragments.FragmentProvider
import http.ConnectionResponse
import imaging.ExifData
import imaging.TransformUtils
import impl.CaptureImageInfo
import json.EnumJsonMapper
import lifecycle.ChildNodeSource
import output.ProcessedImage
import processing.ImageInput
import profiles.ProfileResultListener
import quirks.QuirkRegistry
import results.EmptyCaptureResult
import shared.IntRangeUtils
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

open class ImageAndProfileHelper : ImageHelperContract, BitmapSource, ProfileResultListener, ChildNodeSource,
    androidx.customview.widget.c_2, FragmentProvider {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun openConnection2(path: String): ConnectionResponse {
            // openConnection() returns a URLConnection, so the cast expects an http or https path;
            // connect() runs before returning, so network failures surface here as IOException.
            val httpURLConnection = URL(path).openConnection() as HttpURLConnection
            httpURLConnection.setRequestMethod("GET")
            httpURLConnection.connect()
            return ConnectionResponse(httpURLConnection, 1)
        }

        // Values are the enum's ordinals; returns the one whose JSON name matches.
        @JvmStatic
        fun parseValue(jsonString: String): Int {
            // Scans candidates in the order IntRangeUtils.ordinals(7) yields them and returns the
            // first whose valueJson equals the input exactly; the comparison is case-sensitive,
            // and an unmatched name throws.
            for (value in IntRangeUtils.ordinals(7)) {
                if (EnumJsonMapper.valueJson(value) == jsonString) {
                    return value
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }

    override fun createFragment(): Fragment {
        // A new SwitchFragment is built on each call; nothing is cached.
        return SwitchFragment()
    }

    @Throws(CaptureFailure::class)
    open fun processImage(imageProxyInfo: Any): Any {
        // The argument must be an ImageInput; any other type fails this cast before any work is
        // done.
        val input = imageProxyInfo as ImageInput
        val frame = input.frame
        val request = input.request
        // EXIF is parsed only for JPEG frames; other formats carry null through to the result.
        val exif: ExifData? = if (FormatChecks.isJpegFormat(frame.format)) {
            try {
                val exifDefaults = ExifData.defaults
                val buffer = frame.planes()[0].buffer()
                // Rewinding first makes the copy start at position zero. The array is sized by
                // capacity, so the whole buffer is copied, and the second rewind leaves the buffer
                // at its start for later readers of the frame.
                buffer.rewind()
                val bytes = ByteArray(buffer.capacity())
                buffer.get(bytes)
                val stream = ByteArrayInputStream(bytes)
                val data = ExifData(ExifReader(stream))
                frame.planes()[0].buffer().rewind()
                data
            } catch (failedProcessingException: IOException) {
                // An I/O error while parsing becomes a CaptureFailure with code 1, keeping the
                // original exception as its cause.
                throw CaptureFailure(1, "Failed to extract EXIF data.", failedProcessingException)
            }
        } else {
            null
        }
        // When the quirk is registered this branch does nothing, so the request's crop, rotation
        // and transform pass through unchanged below, even for JPEG.
        if (QuirkRegistry.instance.get(ImageCaptureRotationOptionQuirk::class.java) != null) {
            val rotationOption = CaptureOptions.rotationOption
        } else if (FormatChecks.isJpegFormat(frame.format)) {
            ComposeUtils.checkNotNull(exif, "JPEG image must have exif.")
            val size = Size(frame.width, frame.height)
            // This is the rotation still left after the EXIF one. A request of 90 with EXIF 90
            // gives 0, so a 4000x3000 frame keeps its size. A request of 90 with EXIF 0 gives 90,
            // and the size becomes 3000x4000.
            val rotation = request.rotationDegrees - exif!!.rotation()
            // A quarter turn swaps width and height.
            val rotatedSize = if (TransformUtils.isQuarterTurn(TransformUtils.normalizeRotation(rotation))) {
                Size(size.height, size.width)
            } else {
                size
            }
            // The matrix maps the frame's bounds onto the rotated bounds, so the crop and
            // transform below end up in rotated coordinates.
            val matrix = TransformUtils.rotationMatrix(
                rotation, false,
                RectF(0.0f, 0.0f, size.width.toFloat(), size.height.toFloat()),
                RectF(0.0f, 0.0f, rotatedSize.width.toFloat(), rotatedSize.height.toFloat())
            )
            val mappedCrop = RectF(request.cropRect)
            matrix.mapRect(mappedCrop)
            // sort() orders left/right and top/bottom before round() turns the rectangle into the
            // integer Rect used in the result.
            mappedCrop.sort()
            val cropRect = Rect()
            mappedCrop.round(cropRect)
            // The result carries the EXIF rotation as its rotation degrees, not the request's
            // value.
            val exifRotation = exif.rotation()
            val transform = Matrix(request.transform)
            // postConcat applies the new rotation after the request's existing transform.
            transform.postConcat(matrix)
            // Frames whose info is a CaptureImageInfo supply their camera result; all others get a
            // fresh EmptyCaptureResult.
            val cameraCaptureResult: CaptureResult =
                if (frame.imageInfo() is CaptureImageInfo) (frame.imageInfo() as CaptureImageInfo).captureResult else EmptyCaptureResult()
            frame.format
            return ProcessedImage(
                frame, exif, frame.format, rotatedSize, cropRect, exifRotation, transform, cameraCaptureResult
            )
        }
        // Non-JPEG frames, and any frame when the quirk is present, keep the request's crop,
        // rotation and transform along with the frame's own size.
        val cropRect = request.cropRect
        val rotationDegrees = request.rotationDegrees
        val transform = request.transform
        val cameraCaptureResult: CaptureResult =
            if (frame.imageInfo() is CaptureImageInfo) (frame.imageInfo() as CaptureImageInfo).captureResult else EmptyCaptureResult()
        val size = Size(frame.width, frame.height)
        if (FormatChecks.isJpegFormat(frame.format)) {
            ComposeUtils.checkNotNull(exif, "JPEG image must have Exif.")
        }
        return ProcessedImage(
            frame,
            exif, frame.format,
            size,
            cropRect,
            rotationDegrees,
            transform, cameraCaptureResult
        )
    }

    /**
     * Always empty: the count is 0, and createList returns a new empty list on each call.
     */
    override fun getCount(): Int {
        return 0
    }

    override fun createList(): ArrayList<Any> {
        return arrayListOf<Any>()
    }

    override fun getMaxVersion(): Int {
        return 3
    }

    override fun onProfileResult(resultCode: Int, exception: Any?) {
        // Codes 1 to 8, 10 and 11 map to names; 9 and any other code map to an empty string.
        val stringResource = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (resultCode) {
            // Only codes 6, 7 and 8 are logged, at error level with the exception as the
            // throwable; all other codes, failures such as 3 to 5 included, are dropped.
            6, 7, 8 -> Log.e("ProfileInstaller", stringResource, exception as Throwable?)
        }
    }

    override fun onResult(result: Int) {}

    /**
     * createBitmap and obtainBitmap both allocate a new bitmap on each call with no reuse pool,
     * and recycleBitmap frees the bitmap immediately.
     */
    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun onRelease() {}

    override fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }
}
