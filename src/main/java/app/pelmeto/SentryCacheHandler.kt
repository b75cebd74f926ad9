/*
 * Implements many callback, encoder, client-report and batch-file interfaces in one class, where
 * most methods are empty or return null. The only method with real work is encode, which writes an
 * animated drawable's raw byte buffer to a file and reports whether that succeeded. onFailure logs
 * the exception it receives. attachReportToEnvelope hands back its input unchanged, and
 * getEncodeStrategy picks Glide's source-data caching.
 */
package app.pelmeto

import analytics.batch.BatchClosedMetadata
import analytics.batch.BatchFileHandler
import app.compose.util.ComposeUtils
import app.push.Logger2
import app.telemetry.io.AnalyticsUseCase
import com.bumptech.glide.load.engine.Resource as ResultListener
import android.graphics.Bitmap
import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import callback.CallbackRequest
import com.bumptech.glide.load.Options as EventSink
import com.bumptech.glide.load.ResourceEncoder as FileEncoder
import com.bumptech.glide.load.EncodeStrategy
import io.sentry.DataCategory
import io.sentry.SentryEnvelope
import io.sentry.SentryEnvelopeItem
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.IClientReportRecorder
import java.io.File
import java.io.IOException
import image.ImageWrapper
import status.ModuleStatus
import util.IntRangeUtils
import json.EnumJsonMapper
import com.bumptech.glide.load.resource.gif.GifDrawable as AnimatedDrawable
import com.bumptech.glide.util.ByteBufferUtil

class SentryCacheHandler : AnalyticsUseCase, CallbackRequest, ModuleStatus, FileEncoder<Any>,
    OnFailureListener, IClientReportRecorder, BatchFileHandler {
    companion object {
        /**
         * Scans the values from IntRangeUtils.values(7) and returns the first one whose
         * EnumJsonMapper JSON equals the string; first throws NoSuchElementException when nothing
         * matches.
         */
        fun fromJson(jsonString: String ): Int =
            IntRangeUtils.values(7).first { EnumJsonMapper.toJson(it) == jsonString }
    }

    override fun writableFile(): File? = null

    override fun recordLostEvent(
        reason: DiscardReason,
        category: DataCategory,
    ) {
    }

    /**
     * SOURCE tells Glide to write the original, untransformed data to its disk cache.
     */
    override fun getEncodeStrategy(sink: EventSink): EncodeStrategy = EncodeStrategy.SOURCE

    override fun close() {
    }

    override fun onBitmapReady(
        image: ImageWrapper,
        bitmap: Bitmap,
    ) {}

    override fun encode(
        data: ResultListener<Any>,
        file: File,
        sink: EventSink,
    ): Boolean {
        // These casts assume the resource holds a GifDrawable; any other type throws
        // ClassCastException here, outside the try, so the error propagates instead of returning
        // false.
        val drawable = (data as ResultListener<*>).get() as AnimatedDrawable
        try {
            val buffer = drawable.buffer
            // A read-only view has its own position, so writing it to the file leaves the
            // drawable's buffer position as it was.
            ByteBufferUtil.toFile(buffer.asReadOnlyBuffer(), file)
            return true
        } catch (e: IOException) {
            // Level 5 is Log.WARN, so the warning is written only when the GifEncoder tag is
            // loggable at that level.
            if (android.util.Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return false
    }

    override fun recordLostEnvelope(reason: DiscardReason, envelope: SentryEnvelope?) {
    }

    override fun onMessage(message: String) {
    }

    override fun metadataFile(file: File): File? = null

    override fun handleFailure(
        batchFile: File,
        removalReason: ComposeUtils,
    ) {
    }

    override fun recordLostEvent(reason: DiscardReason, category: DataCategory, count: Long) {
    }

    override fun recordLostEnvelopeItem(reason: DiscardReason, envelopeItem: SentryEnvelopeItem?) {
    }

    override fun readableFile(): File? = null

    override fun writeMetadata(
        batchFile: File,
        batchMetadata: BatchClosedMetadata,
    ) {
    }

    override fun onStarted() {
    }

    /**
     * Returns the envelope unchanged, so no client report is attached.
     */
    override fun attachReportToEnvelope(envelope: SentryEnvelope): SentryEnvelope = envelope

    /**
     * Only the exception's toString text is passed on, so the stack trace is not logged.
     */
    override fun onFailure(e: Exception) {
        Logger2.d("LocationsCheckGeofence", e.toString())
    }

    override fun onCompleted() {
    }
}
