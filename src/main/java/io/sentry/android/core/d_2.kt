/*
 * Holds five untyped slots, a through e, whose contents depend on which constructor built the
 * instance; every method casts them back to the types it expects. Built from options, it keeps an
 * optional frame-metrics aggregator, the options and a main-looper handler, and uses them to count
 * frames, gate frames tracking and run work on the UI thread. Filled for image capture, i records
 * a request, h matches each acquired image to it and completes its callback, f reports reader
 * capacity, and d closes surfaces and releases the reader. As an annotation argument visitor, it
 * forwards each visit to a and finishes through b and c.
 */
package io.sentry.android.core

import activity.ActivityReason
import android.os.Looper
import android.view.Surface
import androidx.core.app.FrameMetricsAggregator
import capture.CaptureFutureCallback as OkCallback
import androidx.camera.core.impl.CameraInternal as CameraRef
import androidx.camera.core.impl.ImageReaderProxy
import capture.CaptureEdge
import capture.CaptureInputs
import capture.CaptureOutput
import capture.CaptureRequest
import capture.CapturedImage
import capture.ProgressTask
import capture.ReleaseTask
import androidx.core.util.Preconditions as Conditions
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor as DescriptorNode
import coil.map.Mapper as TypeFactory
import androidx.camera.core.impl.utils.futures.Futures as FutureUtils
import coil.fetch.Fetcher.Factory as TypeHandler
import kotlin.reflect.jvm.internal.impl.name.Name as LanguageInfo
import kotlin.reflect.jvm.internal.impl.name.ClassId as LocaleInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.SurfaceOutput.CameraInputInfo as OutputSpec
import androidx.camera.core.SafeCloseImageReaderProxy as SafeImageReader
import io.sentry.q1_2
import io.sentry.android.core.MainLooperHandler as O_2
import androidx.camera.core.Logger
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor as ArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor as ArrayVisitor
import androidx.camera.core.processing.concurrent.DualOutConfig as OutputPair
import androidx.camera.core.processing.SurfaceEdge
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor as ProfileResolver
import app.session2.SessionInfo
import androidx.camera.core.impl.utils.Threads as ExecutorProvider
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue as ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue as NestedValue
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

class d_2 : ArgumentVisitor {
    companion object {
        @JvmField
        var f: Int = 0
    }

    /**
     * A method whose casts don't match what the constructor stored throws ClassCastException, and
     * a cast to a non-null type throws when the slot is null.
     */
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    constructor(session: SessionInfo, pxUUID: String, label: String?, details: String?, activityReason: ActivityReason) {
        this.a = session
        this.b = pxUUID
        this.c = label
        this.d = details
        this.e = activityReason
    }

    /**
     * The two adder methods append to d and b, so those slots must hold ArrayLists for appending
     * to work.
     */
    constructor(graph: List<*>?, descriptor: List<*>?, component: List<*>?, siblingComponent: List<*>?, siblingDescriptor: List<*>?) {
        this.a = graph
        this.b = descriptor
        this.c = component
        this.d = siblingComponent
        this.e = siblingDescriptor
    }

    /**
     * The aggregator is created only when its class can be loaded, so without that class a stays
     * null and g reports false.
     */
    constructor(options: SentryAndroidOptions) {
        val handler = O_2()
        this.a = null
        this.c = ConcurrentHashMap<Any, Any>()
        this.d = WeakHashMap<Any, Any>()
        if (LoadClass().loadClass("androidx.core.app.FrameMetricsAggregator", options.getLogger()) != null) {
            this.a = FrameMetricsAggregator()
        }

        this.b = options
        this.e = handler
    }

    constructor()

    /**
     * Each call appends one pair, keeping insertion order and allowing duplicates; b does the same
     * for factories in slot b.
     */
    fun a(handler: TypeHandler<*>?, type: Class<*>?) { (d as ArrayList<Any?>).add(Pair(handler, type)) }
    fun b(factory: TypeFactory<*, *>?, type: Class<*>?) { (b as ArrayList<Any?>).add(Pair(factory, type)) }

    /**
     * A new tracker is built from this holder's slots on every call, and the counts come back
     * untyped.
     */
    fun c(): Any? {
        // ActivityFramesTracker's own count over this holder's aggregator, options and handler.
        return app.reflect.LibraryMembers.callMember(ActivityFramesTracker(LoadClass(), b as SentryAndroidOptions, e as O_2, a as FrameMetricsAggregator?), "calculateCurrentFrameCounts", arrayOf())
    }

    /**
     * Expects c to hold another instance whose d is the capture inputs and whose b is the reader.
     * The reader is released only after the main surface's close future completes; a secondary
     * surface is closed the same way, with a release task that carries no reader.
     */
    fun d() {
        ExecutorProvider.checkMainThread()
        val node = c as d_2
        ExecutorProvider.checkMainThread()
        val inputs = node.d as CaptureInputs
        val reader = node.b as SafeImageReader
        inputs.mainSurface.close()
        inputs.mainSurface.getCloseFuture().addListener(ReleaseTask(reader, 0), io.sentry.config.a_2.f0())
        inputs.secondarySurface?.run { close(); getCloseFuture().addListener(ReleaseTask(null, 1), io.sentry.config.a_2.f0()) }
        // fails when no output is attached
        d as CaptureOutput
    }

    /**
     * Each spec takes its resolution from its own edge and its crop, rotation and mirroring from
     * the matching half of the key; a camera is passed only when that edge has a camera transform.
     * The format always comes from the primary config.
     */
    fun e(primaryCamera: CameraRef?, secondaryCamera: CameraRef?, primaryEdge: SurfaceEdge, secondaryEdge: SurfaceEdge, entry: Map.Entry<*, *>) {
        val edge = entry.value as SurfaceEdge
        val primarySpec = OutputSpec.of(primaryEdge.getStreamSpec().getResolution(), ((entry.key as OutputPair).primaryOutConfig.cropRect), if (primaryEdge.hasCameraTransform()) primaryCamera else null, ((entry.key as OutputPair).primaryOutConfig.rotationDegrees), ((entry.key as OutputPair).primaryOutConfig.isMirroring))
        val secondarySpec = OutputSpec.of(secondaryEdge.getStreamSpec().getResolution(), ((entry.key as OutputPair).secondaryOutConfig.cropRect), if (secondaryEdge.hasCameraTransform()) secondaryCamera else null, ((entry.key as OutputPair).secondaryOutConfig.rotationDegrees), ((entry.key as OutputPair).secondaryOutConfig.isMirroring))
        val format = ((entry.key as OutputPair).primaryOutConfig.format)
        FutureUtils.addCallback(
            edge.createSurfaceOutputFuture(format, primarySpec, secondarySpec),
            OkCallback(6, this, edge),
            io.sentry.config.a_2.f0()
        )
    }

    fun f(): Int {
        ExecutorProvider.checkMainThread()
        // Checking first turns a missing reader into an IllegalStateException with this message
        // instead of a failed cast.
        Conditions.checkState((b as SafeImageReader?) != null, "The ImageReader is not initialized.")
        val reader = b as SafeImageReader
        // The reader's remaining capacity: its max images minus those acquired, read under its lock.
        return reader.getCapacity()
    }

    fun g(): Boolean {
        val options = b as SentryAndroidOptions
        // With an aggregator present and frames tracking on, turning performance V2 on makes this
        // false.
        return a != null && options.isEnableFramesTracking() && !options.isEnablePerformanceV2()
    }

    fun h(image: ImageProxy) {
        ExecutorProvider.checkMainThread()
        // Slot a holds the request in flight; an image that arrives when there is none is closed
        // and dropped.
        if (a == null) { Logger.w("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $image"); image.close(); return }
        val openRequest = image.getImageInfo().getTagBundle().getTag((a as CaptureRequest).tagKey)
        // An image whose tag bundle lacks the request's tag key counts as acquired for an aborted
        // request and is closed.
        if (openRequest == null) { Logger.w("CaptureNode", "Discarding ImageProxy which was acquired for aborted request"); image.close(); return }

        ExecutorProvider.checkMainThread()
        val edge = c as CaptureEdge
        val request = a as CaptureRequest
        edge.imageConsumer.accept(CapturedImage(request, image))
        val current = a as CaptureRequest
        a = null
        // Progress values of -1 and 100 are left alone; any other value is raised to 100 and,
        // unless the callback was aborted, reported on the listener's executor.
        if (current.progress != -1 && current.progress != 100) {
            current.progress = 100
            val callback = current.callback
            ExecutorProvider.checkMainThread()
            if (!callback.aborted) {
                callback.listener.getExecutor().execute(ProgressTask(callback.listener, 100))
            }
        }
        val callback = current.callback
        ExecutorProvider.checkMainThread()
        // An aborted callback returns before its completer is set.
        if (callback.aborted) return
        if (!callback.completed) {
            val listener = callback.listener
            ExecutorProvider.checkMainThread()
            // completed is checked again and set before the listener is notified, so each callback
            // reports completion and releases its listener at most once.
            if (!callback.aborted && !callback.completed) { callback.completed = true; listener.onCaptureCompleted(); listener.release() }
        }
        callback.completer.set(null)
    }

    fun i(request: CaptureRequest) {
        ExecutorProvider.checkMainThread()
        // Each failed check throws IllegalStateException before the request becomes current.
        Conditions.checkState(request.stages.size == 1, "only one capture stage is supported.")
        Conditions.checkState(f() > 0, "Too many acquire images. Close image to be able to process next.")
        a = request
        FutureUtils.addCallback(request.future, OkCallback(2, this, request), io.sentry.config.a_2.u())
    }

    fun j(taskName: String?, runnable: Runnable) {
        try {
            val id = Thread.currentThread().id
            // Thread ids are compared to detect the main looper thread, where the runnable runs
            // inline; on any other thread it is posted through the handler.
            if (Looper.getMainLooper().thread.id == id) { runnable.run(); return }
            (e as O_2).post { app.reflect.LibraryMembers.callMember(ActivityFramesTracker(LoadClass(), b as SentryAndroidOptions, e as O_2, a as FrameMetricsAggregator?), "lambda\$runSafelyOnUiThread\$3", arrayOf(Runnable::class.java, String::class.java), runnable, taskName) }
        } catch (t: Throwable) {
            // Any Throwable is swallowed; the warning, for example "Failed to execute draw", is
            // logged only when a task name was given.
            if (taskName != null) {
                (b as SentryAndroidOptions).getLogger().log(q1_2.WARNING, "Failed to execute ".plus(taskName))
            }
        }
    }

    override fun visitEnd() {
        (b as ProfileResolver).visitEnd()
        // An empty list in e makes first throw NoSuchElementException.
        app.reflect.LibraryMembers.callMember(c, "visitConstantValue", arrayOf(LanguageInfo::class.java, kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue::class.java), d as LanguageInfo?, NestedValue((e as ArrayList<*>).first() as DescriptorNode))
    }

    /**
     * Each visit callback is delegated unchanged to the visitor in slot a, which supplies the
     * result.
     */
    override fun visitArray(name: LanguageInfo?): ArrayVisitor? = (a as ProfileResolver).visitArray(name)
    override fun visit(name: LanguageInfo?, value: Any?) = (a as ProfileResolver).visit(name, value)
    override fun visitClassLiteral(name: LanguageInfo?, value: ConstantValue) = (a as ProfileResolver).visitClassLiteral(name, value)
    override fun visitAnnotation(name: LanguageInfo?, classId: LocaleInfo): ArgumentVisitor? = (a as ProfileResolver).visitAnnotation(name, classId)
    override fun visitEnum(name: LanguageInfo?, enumClassId: LocaleInfo, enumEntryName: LanguageInfo) = (a as ProfileResolver).visitEnum(name, enumClassId, enumEntryName)
}
