/*
 * Adapts one object to several unrelated callback roles. The constructor fixes a kind code and
 * decides what the shared fields wrapped, guard and ignoreErrors hold. Kind 0 wraps an
 * ImageReader: each reader call runs under a lock on guard, and acquired images come back wrapped
 * in ImageWrapper. Kind 4 relays an RxJava single to a downstream observer, kind 3 hands out named
 * ImageSession loggers over one queue, and kind 6 compares type constructors. Static helpers pick
 * a fully specified DynamicRange matching a request and narrow capture constraints. Most methods
 * cast wrapped or guard to their kind's type, so calling one on the wrong kind throws
 * ClassCastException.
 */
package app.adapters

import android.hardware.camera2.CameraCharacteristics
import android.media.ImageReader
import android.text.TextUtils
import android.view.Surface
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as CameraCapability
import org.slf4j.Logger as SessionChannel
import app.compose.util.ComposeUtils
import app.core.ResultHandler
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorEquivalenceForOverrides as DynamicRangeMatcher
import app.dialogs.DialogHost
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable as ErrorReporter
import androidx.camera.core.impl.utils.MainThreadAsyncHandler as ExecutorProvider
import io.reactivex.rxjava3.functions.Consumer as ObjectConsumer
import io.reactivex.rxjava3.exceptions.Exceptions as GeometryUtils
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener as ImageAvailableListener
import androidx.camera.core.impl.ImageReaderProxy
import com.google.common.util.concurrent.FutureCallback as ImageSourceSink
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as CapabilityEntry
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as ProfileSet
import androidx.camera.camera2.internal.compat.params.DynamicRangesCompat as DynamicRangeSpec
import androidx.camera.video.VideoCapture as RecordingState
import org.slf4j.helpers.SubstituteLogger as ImageSession
import app.connection.ImageReaderSource
import io.reactivex.rxjava3.plugins.RxJavaPlugins as CrashLogger
import app.task.ActionRunnable
import app.reflect.LibraryMembers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat as CameraInfo2
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageProxy
import androidx.camera.core.Logger as ViewBindings
import org.slf4j.event.SubstituteLoggingEvent
import org.slf4j.ILoggerFactory
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import com.google.common.util.concurrent.ListenableFuture as n_2

/**
 * Multi-purpose adapter; which fields are meaningful and how the callbacks
 * behave depends on [kind], set by the constructor that was used.
 */
class ImageReaderHolder : ImageReaderProxy, ILoggerFactory, SingleObserver<Any>, ImageSourceSink<Any>, ResultHandler {
    /**
     * Kind code fixed by the constructor: 0 reader, 1 source, 2 string, 3 sessions, 4 observer
     * relay, 5 recording update, 6 capability comparison, 7 camera info; onSuccess branches on it.
     */
    @JvmField
    val kind: Int
    /**
     * Main object of the kind: the ImageReader, downstream observer, session map, future, first
     * entry, string, source or camera info.
     */
    @JvmField
    val wrapped: Any
    /**
     * Second object, by kind: the lock for reader calls, the subscribe consumer, the shared queue,
     * the RecordingState, the second entry, the string's bytes, an ActionRunnable or a
     * DynamicRangeSpec.
     */
    @JvmField
    val guard: Any
    /**
     * Per-kind flag: for the reader, true while no listener is set; for the relay, true once the
     * subscribe consumer failed; otherwise the stream, encoded, ten-bit or match flag.
     */
    @JvmField
    var ignoreErrors: Boolean

    companion object {
        @JvmStatic
        fun isRangeCompatible(requested: DynamicRange, candidate: DynamicRange): Boolean {
            ComposeUtils.checkState(
                candidate.isFullySpecified(),
                "Fully specified range is not actually fully specified."
            )

            // Requested encoding 2 rejects only candidate encoding 1; requested 0 accepts
            // anything; every other requested encoding must equal the candidate's.
            if (requested.getEncoding() == 2 && candidate.getEncoding() == 1) {
                return false
            } else if (requested.getEncoding() != 2 && requested.getEncoding() != 0 && requested.getEncoding() != candidate.getEncoding()) {
                return false
            }

            // Requested depth 0 means no requirement, so depth 10 against candidate 8 returns
            // false but depth 0 against 8 passes.
            if (requested.getBitDepth() != 0 && requested.getBitDepth() != candidate.getBitDepth()) {
                return false
            }

            return true
        }

        @JvmStatic
        fun isSupportedRange(
            requested: DynamicRange,
            candidate: DynamicRange,
            supported: HashSet<DynamicRange>
        ): Boolean {
            if (!supported.contains(candidate)) {
                requested.toString()
                candidate.toString()
                ViewBindings.isDebugEnabled("DynamicRangeResolver")
                return false
            }
            return isRangeCompatible(requested, candidate)
        }

        @JvmStatic
        fun findCompatibleRange(
            requested: DynamicRange,
            candidates: LinkedHashSet<DynamicRange>,
            supported: HashSet<DynamicRange>
        ): DynamicRange? {
            if (requested.getEncoding() == 1) {
                return null
            }

            for (candidate in candidates) {
                // A null or not fully specified candidate makes the check throw, aborting the
                // search instead of skipping it.
                ComposeUtils.checkNotNull(
                    candidate,
                    "Fully specified DynamicRange cannot be null."
                )

                val candidateEncoding = candidate.getEncoding()
                ComposeUtils.checkState(
                    candidate.isFullySpecified(),
                    "Fully specified DynamicRange must have fully defined encoding."
                )

                if (candidateEncoding != 1 && isSupportedRange(requested, candidate, supported)) {
                    return candidate
                }
            }

            return null
        }

        @JvmStatic
        fun applyConstraints(
            constraints: HashSet<Any>,
            dynamicRange: DynamicRange,
            spec: DynamicRangeSpec
        ) {
            ComposeUtils.checkState(
                !constraints.isEmpty(),
                "Cannot update already-empty constraints."
            )

            val rangeConstraints = spec.getDynamicRangeCaptureRequestConstraints(dynamicRange)
            if (!rangeConstraints.isEmpty()) {
                // The copy is taken before retainAll so the error message can still list the
                // original constraints.
                val existingConstraints = HashSet(constraints)
                constraints.retainAll(rangeConstraints)
                if (constraints.isEmpty()) {
                    val allowedStr = TextUtils.join("\n  ", rangeConstraints)
                    val existingStr = TextUtils.join("\n  ", existingConstraints)
                    throw IllegalArgumentException(
                        "Constraints of dynamic range cannot be combined with existing constraints.\n" +
                            "Dynamic range:\n  $dynamicRange\n" +
                            "Constraints:\n  $allowedStr\n" +
                            "Existing constraints:\n  $existingStr"
                    )
                }
            }
        }
    }

    // Wraps an ImageReader; access to it is serialized on a private lock
    constructor(reader: ImageReader) {
        // Starts with ignoreErrors true; setOnImageAvailableListener sets it false.
        kind = 0
        guard = Any()
        ignoreErrors = true
        wrapped = reader
    }

    // Completes a recording state update once the given future succeeds
    constructor(iface: RecordingState<*>, streamFactory: n_2<*>, hasResult: Boolean) {
        // The non-4 branch of onSuccess copies guard, wrapped and ignoreErrors into the CameraX
        // callback it builds.
        kind = 5
        guard = iface
        wrapped = streamFactory
        ignoreErrors = hasResult
    }

    constructor(source: ImageReaderSource) {
        // this is handed to ActionRunnable before ignoreErrors and wrapped are assigned.
        kind = 1
        guard = ActionRunnable(this, 6)
        ignoreErrors = false
        wrapped = source
    }

    // Forwards to a downstream observer after handing the subscription to a consumer
    constructor(observer: SingleObserver<*>, onSubscribeConsumer: ObjectConsumer<Disposable>) {
        // onSubscribe gives the disposable to guard first; the downstream observer sees it only if
        // that call succeeds.
        kind = 4
        wrapped = observer
        guard = onSubscribeConsumer
        ignoreErrors = false
    }

    // Holds a string and its bytes, read through DialogHost when encoded is set
    @Throws(IOException::class)
    constructor(value: String, encoded: Boolean) {
        kind = 2
        this.wrapped = value
        ignoreErrors = encoded
        // With encoded set, the bytes come from DialogHost.readBytes, which can throw the declared
        // IOException; otherwise they are value's UTF-8 bytes.
        guard = if (encoded) {
            DialogHost.readBytes(value)
        } else {
            value.toByteArray(StandardCharsets.UTF_8)
        }
    }

    // Resolves the dynamic range support of a camera
    constructor(cameraInfo: CameraInfo2) {
        kind = 7
        wrapped = cameraInfo
        // guard holds the DynamicRangeSpec built from the same characteristics.
        guard = DynamicRangeSpec.fromCameraCharacteristics(cameraInfo)
        // A missing capability array leaves ignoreErrors false.
        val capabilities = cameraInfo.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
        var found = false
        if (capabilities != null) {
            for (cap in capabilities) {
                // 18: ten-bit dynamic range capability
                if (cap == 18) {
                    found = true
                    break
                }
            }
        }
        ignoreErrors = found
    }

    // Creates sessions on demand, keyed by name, sharing one queue
    constructor() {
        kind = 3
        ignoreErrors = false
        // Name-to-session map, filled lazily by getLogger.
        wrapped = HashMap<String, ImageSession>()
        // One queue shared by every session this holder creates.
        guard = LinkedBlockingQueue<Any>()
    }

    // Compares capabilities using the two given entries
    constructor(first: CapabilityEntry, second: CapabilityEntry, matchFlag: Boolean) {
        kind = 6
        // Passed unchanged to areTypeParametersEquivalent by areEqual.
        ignoreErrors = matchFlag
        wrapped = first
        guard = second
    }

    /**
     * CancellationException is passed over silently; any other failure is logged as an error under
     * the VideoCapture tag.
     */
    override fun onFailure(throwable: Throwable) {
        if (throwable !is CancellationException) {
            ViewBindings.e(
                "VideoCapture",
                "Surface update completed with unexpected exception",
                throwable
            )
        }
    }

    /**
     * Identical constructors are equal outright. Otherwise both descriptors must be ProfileSet;
     * DynamicRangeMatcher then compares them with the stored flag and a lambda that accepts only
     * the pair (wrapped, guard) in that order. Any other descriptor pair gives false.
     */
    override fun areEqual(kind: CameraCapability, other: CameraCapability): Boolean {
        val value = this.ignoreErrors
        val entry = this.wrapped as CapabilityEntry
        val otherEntry = this.guard as CapabilityEntry

        if (kind == other) {
            return true
        }

        val profile1 = kind.getDeclarationDescriptor()
        val profile2 = other.getDeclarationDescriptor()
        if (profile1 is ProfileSet && profile2 is ProfileSet) {
            val ps1 = profile1 as ProfileSet
            val ps2 = profile2 as ProfileSet
            val lambda = { x: Any?, y: Any? -> x == entry && y == otherEntry }
            return DynamicRangeMatcher.INSTANCE.areTypeParametersEquivalent(ps1, ps2, value, lambda)
        }
        return false
    }

    override fun acquireLatestImage(): ImageProxy? {
        // A RuntimeException whose message is exactly "ImageReaderContext is not initialized"
        // becomes a null result; any other exception propagates. The lock on guard keeps this from
        // interleaving with close or listener changes.
        synchronized(this.guard) {
            val image = try {
                (this.wrapped as ImageReader).acquireLatestImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
                null
            }
            return if (image != null) ImageWrapper(image) else null
        }
    }

    @Synchronized
    override fun getLogger(key: String): SessionChannel {
        var session = (wrapped as HashMap<String, ImageSession>).get(key)
        if (session == null) {
            // New sessions get the shared queue and ignoreErrors, which stays false for this kind.
            session = ImageSession(key, guard as LinkedBlockingQueue<SubstituteLoggingEvent>, ignoreErrors)
            (wrapped as HashMap<String, ImageSession>).put(key, session)
        }
        return session
    }

    override fun getImageFormat(): Int {
        synchronized(this.guard) {
            return (this.wrapped as ImageReader).getImageFormat()
        }
    }

    override fun close() {
        synchronized(this.guard) {
            (this.wrapped as ImageReader).close()
        }
    }

    override fun getMaxImages(): Int {
        synchronized(this.guard) {
            return (this.wrapped as ImageReader).getMaxImages()
        }
    }

    /**
     * The caller's listener and executor are wrapped in ImageListener, registered with
     * ExecutorProvider's instance as the reader's executor. ignoreErrors goes false here and back
     * to true in clearOnImageAvailableListener.
     */
    override fun setOnImageAvailableListener(
        listener: ImageAvailableListener,
        executor: Executor
    ) {
        synchronized(this.guard) {
            this.ignoreErrors = false
            val reader = this.wrapped as ImageReader
            val observedListener = ImageListener(this, executor, listener)
            reader.setOnImageAvailableListener(observedListener, ExecutorProvider.getInstance())
        }
    }

    override fun getWidth(): Int {
        synchronized(this.guard) {
            return (this.wrapped as ImageReader).getWidth()
        }
    }

    /**
     * Same error handling as acquireLatestImage, but takes the next queued image instead of the
     * newest.
     */
    override fun acquireNextImage(): ImageProxy? {
        synchronized(this.guard) {
            val image = try {
                (this.wrapped as ImageReader).acquireNextImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
                null
            }
            return if (image != null) ImageWrapper(image) else null
        }
    }

    override fun clearOnImageAvailableListener() {
        synchronized(this.guard) {
            this.ignoreErrors = true
            val reader = this.wrapped as ImageReader
            reader.setOnImageAvailableListener(null, null)
        }
    }

    override fun getHeight(): Int {
        synchronized(this.guard) {
            return (this.wrapped as ImageReader).getHeight()
        }
    }

    override fun getSurface(): Surface {
        synchronized(this.guard) {
            return (this.wrapped as ImageReader).getSurface()
        }
    }

    /**
     * Errors are forwarded to the observer unless ignoreErrors is set, as after a failed subscribe
     * consumer; then they go to CrashLogger.onError instead.
     */
    override fun onError(throwable: Throwable) {
        if (ignoreErrors) {
            CrashLogger.onError(throwable)
        } else {
            (this.wrapped as SingleObserver<Any?>).onError(throwable)
        }
    }

    /**
     * If the consumer throws, throwIfFatal runs first. Then ignoreErrors is set, the disposable
     * disposed and the error delivered to the observer through ErrorReporter.error; in that case
     * the observer never gets onSubscribe from here.
     */
    override fun onSubscribe(disposable: Disposable) {
        val observer = this.wrapped as SingleObserver<Any?>
        try {
            (this.guard as ObjectConsumer<Disposable>).accept(disposable)
        } catch (e: Throwable) {
            GeometryUtils.throwIfFatal(e)
            ignoreErrors = true
            disposable.dispose()
            ErrorReporter.error(e, observer)
            return
        }
        observer.onSubscribe(disposable)
    }

    /**
     * Kind 4 forwards the value only while ignoreErrors is false, so a success after a failed
     * subscribe is dropped. Every other kind builds VideoCapture's inner callback by reflection
     * and passes the result to it.
     */
    override fun onSuccess(result: Any) {
        when (kind) {
            4 -> {
                if (!ignoreErrors) {
                    (wrapped as SingleObserver<Any?>).onSuccess(result)
                }
            }

            else -> {
                // CameraX VideoCapture's surface-update callback: the library's own callback, built
                // on the holder, the future and the stream flag, runs the state update.
                val callback = LibraryMembers.type("androidx.camera.video.VideoCapture\$3")
                    .declaredConstructors.single().apply { isAccessible = true }.let { ctor ->
                        ctor.newInstance(*ctor.parameterTypes.map { type ->
                            when {
                                // Constructor arguments are matched by parameter type: the
                                // primitive boolean gets ignoreErrors, a type guard is an instance
                                // of gets guard, and any other type gets wrapped.
                                type == java.lang.Boolean.TYPE -> ignoreErrors
                                type.isInstance(guard) -> guard
                                else -> wrapped
                            }
                        }.toTypedArray())
                    }
                // Fields are then set by name as well, so guard, wrapped and ignoreErrors land in
                // the right slots whatever the type matching produced.
                for ((field, value) in listOf("this\$0" to guard, "val\$surfaceUpdateFuture" to wrapped, "val\$isStreamActive" to ignoreErrors)) {
                    callback.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(callback, value)
                }
                (callback as androidx.camera.core.impl.utils.futures.FutureCallback<Any?>).onSuccess(result)
            }
        }
    }
}
