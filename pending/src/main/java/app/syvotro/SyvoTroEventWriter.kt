/*
 * Serializes an event into bytes and hands it, with metadata for TrackedEvent only, to a
 * ResultFilter under a lock; after an accepted TrackedEvent write, the same body is stored through
 * sdkCore as the last event.
 */
package app.syvotro

import app.errors2.CrashType
import app.errors2.RawEvent
import app.errors2.ResultFilter
import app.errors2.ThrowableHandler
import eventmeta.EventMetadata
import events.TrackedEvent
import io.sentry.internal.debugmeta.c_2
import media.convert.CameraImageConverter
import sdk.SdkCore
import serialization.serializeToBytes

internal class SyvoTroEventWriter(
    private val eventSerializer: c_2,
    private val eventMetaSerializer: CameraImageConverter,
    private val sdkCore: SdkCore,
): ThrowableHandler {

    override fun handle(writer: ResultFilter, element: Any, eventType: CrashType): Boolean {
        val rawBody = eventSerializer.serializeToBytes(element, sdkCore.internalLogger)
            ?: return false
        val rawEvent = if (element is TrackedEvent) {
            val eventMeta = EventMetadata(element.info.id, element.meta.version)
            val rawMeta = eventMetaSerializer.serializeToBytes(eventMeta, sdkCore.internalLogger)
            // Failed metadata serialization falls back to an empty array, so the event is still
            // written.
            RawEvent(rawBody, rawMeta ?: EMPTY_BYTES)
        } else {
            RawEvent(rawBody, RawEvent.NO_METADATA)
        }

        // Locking keeps accept and writeLastEvent together, so the stored last event matches the
        // latest accepted write on this instance.
        synchronized(this) {
            val accepted = writer.accept(rawEvent, eventType)
            if (accepted && element is TrackedEvent) {
                sdkCore.writeLastEvent(rawBody)
            }
            return accepted
        }
    }

    internal companion object {
        val EMPTY_BYTES = ByteArray(0)
    }
}
